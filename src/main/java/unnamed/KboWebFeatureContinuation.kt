/*
 * Runs one of two calls on the owner fragment's web view: type 0 calls
 * onChangePlayerFeature(true), and any other type calls onRequestNextContent.
 */
package unnamed

import android.webkit.WebView
import com.ralromex.core.webkit.js.onChangePlayerFeature
import com.ralromex.core.webkit.js.onRequestNextContent

class KboWebFeatureContinuation(
    val type: Int,
    val owner: KboPlayerFragment
) {
    fun execute() {
        when (type) {
            0 -> (owner.kboWebBinding.webView as WebView).onChangePlayerFeature(true)
            else -> (owner.kboWebBinding.webView as WebView).onRequestNextContent()
        }
    }
}
