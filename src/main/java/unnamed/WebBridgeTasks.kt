package unnamed

import com.ralromex.logger.TvingLog

/**
 * The confirm button of a dialog the page asked for (kind 27): the page hears onConfirmDialog with
 * the dialog's id, as the web screen's own dialogs answer it.
 */
fun CallbackAdapter(command: ShowDialogCommand, kind: Int): (Boolean) -> Unit = {
    val script = com.ralromex.core.webkit.js.createJavaScriptFunction("onConfirmDialog", mapOf("id" to command.dialogInfo.id))
    TvingLog.d(script)
    command.webView?.loadUrl(script)
}
