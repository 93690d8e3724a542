// Where a checked URL goes: blocked, to another app by its scheme, or kept in the app; and a purchase-history page.
package unnamed

import android.net.Uri
import androidx.annotation.StringRes

sealed interface UrlTarget
data object BlockedUrl : UrlTarget
data class ExternalUrl(val uri: Uri) : UrlTarget
data object InternalUrl : UrlTarget

data class HistoryPage(@StringRes val titleRes: Int, val urlKey: com.ralromex.core.domain.config.type.WebViewUrlType)
