package unnamed

import com.ralromex.logger.TvingLog
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class LogHelper(val sessionStore: PreferenceStore, val tokenProvider: Timer) {

    /**
     * Same arguments in swapped order, forwarded to the primary constructor.
     */
    constructor(tokenProvider: Timer, sessionStore: PreferenceStore) : this(sessionStore, tokenProvider)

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
}
