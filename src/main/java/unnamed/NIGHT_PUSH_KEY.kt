package unnamed

/** The preference key of the night push. */
internal const val NIGHT_PUSH_KEY = "PREF_MOBILE_NETWORK_NOTICE"
