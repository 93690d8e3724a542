package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

/** The key and label that a log-info answer names. */
data class LogInfoKey(val key: String, val label: String)

/** What the log-info call answered: whether it succeeded, the info it named, when, and its message. */
data class Payload(val success: Boolean, val info: LogInfoKey, val timestamp: Long, val message: String?) {
    /** What the payload's listeners are handed (DispatchRunnable3 kind 24). */
    @JvmField
    var data: Any? = null
}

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

/**
 * The bookmark button's state: its title, whether it is enabled, the page it opens and the auth gate;
 * the live screen's section (TvingComposables.showSection) also reads whether a divider shows above
 * its tab row, the divider's colour info and the selected tab's index.
 */
data class BookmarkUiState(
    val title: String = "",
    val isEnabled: Boolean = false,
    val url: String = "",
    val authGate: AuthGate = AuthGate(),
    @JvmField val dividerVisible: Boolean = false,
    @JvmField val dividerInfo: Any? = null,
    @JvmField val selectedIndex: Int = 0,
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
