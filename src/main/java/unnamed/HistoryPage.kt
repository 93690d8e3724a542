/*
 * Pairs a string-resource title with the web-view URL key of one history page.
 */
package unnamed

import androidx.annotation.StringRes

data class HistoryPage(@StringRes val titleRes: Int, val urlKey: com.ralromex.core.domain.config.type.WebViewUrlType)
