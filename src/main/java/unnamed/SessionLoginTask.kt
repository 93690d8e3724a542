package unnamed

import kotlin.coroutines.Continuation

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
