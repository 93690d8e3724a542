/*
 * A share command that pairs a WebView with the image share result meant for it.
 */
package unnamed

import android.webkit.WebView
import com.ralromex.core.webkit.js.model.ImageShareResult

data class ShareSocialResultCommand(val webView: WebView, val result: ImageShareResult) : ShareCommand
