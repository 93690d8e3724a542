/*
 * Pairs a WebView with a string id as a FocusBase.
 */
package unnamed

import android.webkit.WebView

data class FocusInput(
    val view: WebView,
    val id: String
) : FocusBase()
