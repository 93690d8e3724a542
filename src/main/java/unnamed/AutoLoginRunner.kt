/*
 * Runs an automatic login: kind 1 wraps a kind-0 copy of this runner in a LoginAction and launches
 * it with the call runner's cache factory as context, while any other kind calls autoLogin on the
 * auth service directly.
 */
package unnamed

import com.ralromex.core.account.data.remote.service.AuthV1ApiService

internal class AutoLoginRunner(
    val serviceHolder: ApiServiceHolder,
    val userId: String,
    val password: String,
    val request: SignInWithTokenRequest,
    val kind: Int,
) {
    suspend fun run(): Any? {
        return when (kind) {
            1 -> {
                val apiCallRunner = serviceHolder.apiCallRunner as ApiCallRunner
                CoroutineLauncher.withContext(
                    apiCallRunner.cacheFactory as CacheFactory,
                    LoginAction(
                        AutoLoginRunner(serviceHolder, userId, password, request, 0),
                        apiCallRunner,
                    ),
                )
            }
            else -> (serviceHolder.authService as AuthV1ApiService).autoLogin(userId, password, request)
        }
    }
}
