package unnamed

/** The signed-in state source the view models are given: the stored login info and the app preferences. */
class LoginStateProvider(val loginInfo: LoginInfoReader, val preferences: PreferenceStore)

/** Reads the stored login info from the app settings and preferences. */
class LoginInfoReader(val settings: AppSettings, val preferences: PreferenceStore)
