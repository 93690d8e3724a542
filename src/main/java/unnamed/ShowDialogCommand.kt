package unnamed

import android.webkit.WebView
import com.ralromex.core.webkit.js.model.DialogInfo

/** A dialog the page asks for; its confirm answers the page ([webView]) with onConfirmDialog({id}). */
data class ShowDialogCommand(val dialogInfo: DialogInfo, val webView: WebView? = null) : AppConfigCommand
