package unnamed

/** The preference key of the event (marketing) push. */
internal const val EVENT_PUSH_KEY = "PREF_EVENT"
