package unnamed

/** The user API: a member's info and the content action log, each run on [executor]. */
interface UserApiClient {
    val executor: ApiCallRunner

    suspend fun fetchUserInfo(request: UserInfoRequest): UserInfoResponse

    suspend fun sendActionLog(request: ActionLogRequest)
}
