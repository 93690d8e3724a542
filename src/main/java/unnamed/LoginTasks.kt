// The token login calls that AuthRepository runs on the account data source's executor; each answers the login result.
package unnamed

import kotlin.coroutines.Continuation

/** The token login answer as a login result: its message, the login info, and whether the server answered "0000". */
internal fun TvingResponse<LoginInfoResponse>.toLoginResult(): PlaybackResult = PlaybackResult(message, result, code == "0000")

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

/** Signs in with the tokens of a session just handed back (sign-in, OTP), by its auth token. */
internal class SessionLoginTask(
    private val dataSource: AccountRemoteDataSource,
    private val session: LoginSession,
    private val request: Any?,
    completion: Continuation<Any?>?,
    val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        dataSource.authApi.autoLogin(session.authToken ?: "", session.lastPasswordUpdateDate ?: "", request as LoginRequest).toLoginResult()
}
