package unnamed

/** One user action ([action], the action's name) on [contentCode] by the profile [profileNo]. */
data class ActionLogRequest(
    val platform: String,
    val networkCode: String,
    val apiKey: String,
    val osCode: String,
    val profileNo: String,
    val deviceId: String,
    val appVersion: String,
    val isTv: Boolean,
    val action: String,
    val contentCode: String,
)
