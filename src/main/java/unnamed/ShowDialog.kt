/*
 * Emitter event pairing a WebView with the DialogInfo it should show.
 */
package unnamed

import android.webkit.WebView
import com.ralromex.core.webkit.js.model.DialogInfo

data class ShowDialog(val view: WebView, val model: DialogInfo) : AbstractEmitter()
