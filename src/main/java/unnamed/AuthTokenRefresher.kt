package unnamed

import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

// The API clients' token renewal: an OkHttp Authenticator that re-issues the access token through the account token call.

/**
 * On a 401 the request is retried once with a new access token ("Access-Token" header, the one
 * AuthHeaderInterceptor sets), fetched through [tokenService]'s accountToken() and stored under the
 * session's "ACCESS_TOKEN" key; when the call fails, or the retry was refused too, it gives up (null).
 */
class AuthTokenRefresher(
    private val tokens: LogHelper,
    private val tokenService: javax.inject.Provider<StoreHolder>,
) : Authenticator {

    /** Fetches and stores a new access token; null when the token call fails. */
    suspend fun refresh(): String? {
        val token = runCatching { tokenService.get().accountToken() }.getOrNull() ?: return null
        tokens.sessionStore.put(KEY_ACCESS_TOKEN, token)
        return token
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse != null) return null
        val token = runBlocking { refresh() } ?: return null
        return response.request.newBuilder().header("Access-Token", token).build()
    }

    companion object {
        const val KEY_ACCESS_TOKEN = "ACCESS_TOKEN"
    }
}
