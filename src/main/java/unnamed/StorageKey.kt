package unnamed

/** The analytics storage entries and the preference keys they are kept under. */
enum class StorageKey(val rawKey: String) {
    LAST_EVENT_ID("last_event_id"),
    PREVIOUS_SESSION_ID("previous_session_id"),
    LAST_EVENT_TIME("last_event_time"),
    OPT_OUT("opt_out"),
    Events("events"),
    APP_VERSION("app_version"),
    APP_BUILD("app_build"),
}
