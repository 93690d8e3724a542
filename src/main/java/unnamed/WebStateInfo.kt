package unnamed

import android.webkit.WebView
import com.ralromex.core.webkit.js.WebJsEventInterface

// What SportsWebViewModel is built from: the sports page's web state, and the app's sides that its
// bridge calls reach (push settings, continuous clip play, player buttons, the talk's moderation).

/** A sports page's web view with its client and bridge; kept in SubtitleSettings.cache by URL. */
data class WebStateInfo(
    val webView: WebView?,
    val webViewClient: WebViewClientImpl?,
    val jsEventInterface: WebJsEventInterface?,
)

/**
 * Builds the web state of a page for [url] with the bridge [jsEventInterface] (the player state's
 * side of SportsWebViewModel, SwitchingProvider case 67): a fresh web client over the bridge; the
 * screen puts the state's page into its own web view.
 */
fun PlayerStateHolder.create(jsEventInterface: WebJsEventInterface, url: String): WebStateInfo =
    WebStateInfo(null, WebViewClientImpl(), jsEventInterface)
