package unnamed

import com.ralromex.logger.TvingLog
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class LogHelper(val sessionStore: PreferenceStore, @JvmField val tokenProvider: Timer) {

    /**
     * Same arguments in swapped order, forwarded to the primary constructor.
     */
    constructor(tokenProvider: Timer, sessionStore: PreferenceStore) : this(sessionStore, tokenProvider)

    /** The stored tokens under the app's token policy (profile/master tokens and their encodings). */
    @JvmField val tokens: com.ralromex.core.data.remote.source.security.AuthTokenPolicy = PreferenceAuthTokenPolicy(sessionStore)

    /** The signed-in access token ("" when signed out). */
    fun getAccessToken(): String = tokenProvider.accessToken

    /** The tving token as it goes into the "_tving_token" cookie (URL-encoded). */
    fun getCookieToken(): String = getEncodedTvingToken()

    fun getEncodedAccessToken(): String {
        // Yields an empty string if encoding throws; only UnsupportedEncodingException is logged,
        // other failures pass silently.
        return runCatching {
            URLEncoder.encode(tokenProvider.accessToken, "UTF-8").also {
                TvingLog.d("++ encodedAccessToken encoded")
            }
        }.onFailure { throwable ->
            when (throwable) {
                is UnsupportedEncodingException -> TvingLog.e(throwable.message)
            }
        }.getOrNull().orEmpty()
    }

    /**
     * Same fallback as above: empty string on any failure.
     */
    fun getEncodedTvingToken(): String {
        return runCatching {
            URLEncoder.encode(tokenProvider.tvingToken, "UTF-8").also {
                TvingLog.i("encodedTVINGToken encoded")
            }
        }.onFailure { throwable ->
            when (throwable) {
                is UnsupportedEncodingException -> TvingLog.e(throwable.message)
            }
        }.getOrNull().orEmpty()
    }

    companion object {
        /** A debug log line: [message] followed by [value]. */
        @JvmStatic
        fun debug(message: String, value: Any?) = TvingLog.d(message + value)
    }
}
