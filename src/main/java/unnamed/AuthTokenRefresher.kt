// The API clients' token renewal: an OkHttp Authenticator that re-issues the access token through the account token call.
package unnamed

import android.util.Base64
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.json.JSONObject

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

/** The expiry read from a token's JWT payload ("exp", seconds); 0 when the token carries none. */
class TokenStatus(val expiresAtSeconds: Long) {
    fun isExpired(): Boolean = expiresAtSeconds > 0 && expiresAtSeconds * 1000 <= System.currentTimeMillis()
}

/** Reads the stored access token's expiry, as the start screen checks it after a log-in. */
class TokenStatusChecker(private val tokens: LogHelper) {
    fun checkStatus(identifier: String): Result<TokenStatus> = statusOf(tokens.tokenProvider.accessToken)

    companion object {
        /** The expiry of [accessToken] (a JWT); 0 when it has no payload. */
        fun statusOf(accessToken: String): Result<TokenStatus> = runCatching {
            val payload = accessToken.split('.').getOrNull(1)
                ?: return@runCatching TokenStatus(0)
            val json = String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
            TokenStatus(JSONObject(json).optLong("exp", 0))
        }
    }
}

/** The start screen's token renewal: the same account token call as the API clients' [AuthTokenRefresher]. */
suspend fun ProfileTokenProvider.refreshToken(): String? = tokenRefresher?.refresh()
