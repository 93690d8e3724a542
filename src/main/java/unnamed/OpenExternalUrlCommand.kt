/*
 * A navigation command pairing the originating WebView with the URL string it carries.
 */
package unnamed

import android.webkit.WebView

data class OpenExternalUrlCommand(val webView: WebView, val url: String) : NavigationCommand
