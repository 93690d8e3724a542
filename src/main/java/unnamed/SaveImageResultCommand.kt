/*
 * Pairs a web view with the image share result that is delivered to it.
 */
package unnamed

import android.webkit.WebView
import com.ralromex.core.webkit.js.model.ImageShareResult

data class SaveImageResultCommand(val webView: WebView, val result: ImageShareResult) : ShareCommand
