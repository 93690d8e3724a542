package unnamed

/** The app preferences as the pre-release player holds them (its injected preference store). */
class PreferenceHelper(val preferences: PreferenceStore)
