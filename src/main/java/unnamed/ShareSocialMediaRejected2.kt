/*
 * Action holding a WebView and its ImageShareResult; toString prints the name without the trailing
 * 2.
 */
package unnamed

import android.webkit.WebView
import com.ralromex.core.webkit.js.model.ImageShareResult

data class ShareSocialMediaRejected2(
    val view: WebView,
    val result: ImageShareResult,
) : JsToNativeAction() {
    override fun toString(): String = "ShareSocialMediaRejected(view=$view, result=$result)"
}
