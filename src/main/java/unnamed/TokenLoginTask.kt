package unnamed

import kotlin.coroutines.Continuation

/**
 * Signs in with a stored auth token (auto login): the token and the last password change date go in the
 * headers, the device in [request]. Kind 1 runs through runApiCall, kind 2 through the executor.
 */
internal class TokenLoginTask(
    private val dataSource: AccountRemoteDataSource,
    private val authToken: String,
    private val lastPasswordUpdateDate: String,
    private val request: Any?,
    completion: Continuation<Any?>?,
    val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        dataSource.authApi.autoLogin(authToken, lastPasswordUpdateDate, request as LoginRequest).toLoginResult()
}
