// Pieces of ActivityUtils' composables: the ad's "more info" click.
package unnamed

import androidx.compose.ui.platform.UriHandler

/**
 * The "more info" button of a playing ad (kind 0): the ad's click-through page opens through the
 * composition's URI handler when the ad has one, then the button's [onClick] runs.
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
    }
}

/**
 * The screen's width class (ActivityUtils.configurationState), by Material's window size class
 * breakpoints on the configuration's width: under 600 dp compact, under 840 dp medium, else
 * expanded.
 */
enum class ScreenSizeState { COMPACT, MEDIUM, EXPANDED }

fun android.content.res.Configuration.getScreenSizeClass(): ScreenSizeState = when {
    screenWidthDp < 600 -> ScreenSizeState.COMPACT
    screenWidthDp < 840 -> ScreenSizeState.MEDIUM
    else -> ScreenSizeState.EXPANDED
}

/** What WinnerBanner's use-case constructor stores as its submit use case (no member of it is called). */
interface WinnerSubmitUseCase
