package unnamed

import android.net.Uri

// Where a checked URL goes: blocked, to another app by its scheme, or kept in the app; and a purchase-history page.

sealed interface UrlTarget

data object BlockedUrl : UrlTarget

data class ExternalUrl(val uri: Uri) : UrlTarget

data object InternalUrl : UrlTarget
