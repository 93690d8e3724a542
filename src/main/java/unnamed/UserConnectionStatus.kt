package unnamed

/** Whether a chat user is online, offline, or of unknown status. */
enum class UserConnectionStatus(val value: String) { NON_AVAILABLE("nonavailable"), ONLINE("online"), OFFLINE("offline") }
