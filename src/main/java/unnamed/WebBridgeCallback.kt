/*
 * Two-argument callback whose mode selects the action: set the player fragment's bottom margin, or
 * pass two strings to the web view's bottom-sheet confirmation.
 */
package unnamed

import android.webkit.WebView
import com.ralromex.core.webkit.js.onConfirmBottomSheet

class WebBridgeCallback(
    @JvmField val fragment: KboPlayerFragment,
    @JvmField val mode: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(firstValue: Any?, secondValue: Any?) {
        // Mode 0 expects a Boolean and an Int, and any other mode expects two Strings; other
        // argument types throw ClassCastException.
        when (mode) {
            0 -> {
                val visible = firstValue as Boolean
                val margin = secondValue as Int
                // When not visible the given margin is ignored, so (false, 48) sets 0.
                if (visible) {
                    fragment.setBottomMargin(margin)
                } else {
                    fragment.setBottomMargin(0)
                }
            }
            else -> {
                val first = firstValue as String
                val second = secondValue as String
                (fragment.kboWebBinding.webView as WebView).onConfirmBottomSheet(first, second)
            }
        }
    }
}
