package unnamed

import android.util.Base64
import org.json.JSONObject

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
