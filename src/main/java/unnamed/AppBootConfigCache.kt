package unnamed

/** The boot step's local store: the app preferences (the start reads the saved OTP from them). */
class AppBootConfigCache(val preferences: PreferenceStore)
