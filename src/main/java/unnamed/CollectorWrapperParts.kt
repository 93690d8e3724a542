package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

/** The key and label that a log-info answer names. */
data class LogInfoKey(val key: String, val label: String)

/** What the log-info call answered: whether it succeeded, the info it named, when, and its message. */
data class Payload(val success: Boolean, val info: LogInfoKey, val timestamp: Long, val message: String?)

/** The log-info shown on screen (CollectorWrapper case 19 maps a [Payload] result to it). */
sealed interface LogInfoState

/** Nothing loaded yet, or the answer named no usable info. */
data object LogInfoInitial : LogInfoState

/** The call succeeded with a key and a label. */
data class LogInfoDetail(val info: LogInfoKey, val timestamp: Long, val message: String?) : LogInfoState

/** The call answered that logging is off. */
data object LogInfoDisabled : LogInfoState

object LogInfoFactory {
    @JvmField
    val initial: LogInfoState = LogInfoInitial
}

/** The bookmark button's state: its title, whether it is enabled, the page it opens and the auth gate. */
data class BookmarkUiState(
    val title: String = "",
    val isEnabled: Boolean = false,
    val url: String = "",
    val authGate: AuthGate = AuthGate(),
)

/** Checks that a logged address is a web address (http or https). */
object UrlValidator {
    fun isValid(url: String?): Boolean = android.webkit.URLUtil.isNetworkUrl(url)
}

/** The logging helpers that the collectors read. */
object AppLoggingHolder {
    @JvmField
    val validator: UrlValidator = UrlValidator
}
