package unnamed

/** Reads the stored login info from the app settings and preferences. */
class LoginInfoReader(val settings: AppSettings, val preferences: PreferenceStore)
