package unnamed

/** The user API: a member's info and the content action log, each run on [executor]. */
interface UserApiClient {
    val executor: ApiCallRunner

    suspend fun fetchUserInfo(request: UserInfoRequest): UserInfoResponse

    suspend fun sendActionLog(request: ActionLogRequest)
}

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

data class UserInfoResponse(val userName: String?, val userId: String?, val profileImage: String?)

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

/** A member's name, id and profile image, as the user API answers them. */
data class AccountUserInfo(val userName: String, val userId: String, val profileImage: String)
