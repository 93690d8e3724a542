package unnamed

/** A user API call: kind 9 a member's info, kind 5 an action log, kind 20 a content's detail. */
class ApiRequestBlock(
    private val target: Any?,
    private val request: Any?,
    completion: Any?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        9 -> (target as UserApiClient).fetchUserInfo(request as UserInfoRequest)
        5 -> (target as UserApiClient).sendActionLog(request as ActionLogRequest)
        else -> (target as ValueNode).fetchContentDetail(request as String?)
    }
}
