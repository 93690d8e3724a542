package unnamed

/** The client's identity and the member asked for. */
data class UserInfoRequest(
    val platform: String,
    val networkCode: String,
    val apiKey: String,
    val osCode: String,
    val deviceId: String,
    val appVersion: String,
    val isTv: Boolean,
    val userNo: String,
)
