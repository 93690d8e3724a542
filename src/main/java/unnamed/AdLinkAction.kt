package unnamed

import androidx.compose.ui.platform.UriHandler

// Pieces of ActivityUtils' composables: the ad's "more info" click.

/**
 * The "more info" button of a playing ad (kind 0): the ad's click-through page opens through the
 * composition's URI handler when the ad has one, then the button's [onClick] and [onDismiss] run.
 */
class AdLinkAction(
    private val kind: Int,
    private val ad: AdItem,
    private val uriHandler: UriHandler,
    private val onClick: (() -> Unit)?,
    private val onDismiss: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        val url = ad.clickUrl
        if (!url.isNullOrBlank()) {
            uriHandler.openUri(url)
        }
        onClick?.invoke()
        onDismiss?.invoke()
    }
}
