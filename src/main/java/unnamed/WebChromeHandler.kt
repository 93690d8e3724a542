/*
 * Acts as a WebChromeClient in one of two modes, fixed by the constructor used. The one-argument
 * form supplies the video poster and logs page console messages, and the no-argument form routes
 * JavaScript alert and confirm dialogs to an action. Calls that the active mode does not handle
 * fall back to WebChromeClient's default. The dialog mode needs target set to an action before a
 * dialog arrives, since its constructor leaves target null.
 */
package unnamed

import android.graphics.Bitmap
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.ralromex.logger.TvingLog

internal class WebChromeHandler : WebChromeClient {
    // 1: poster and console logging client, 0: JS dialog client
    val variant: Int

    // The poster source for variant 1, the dialog action for variant 0
    var target: Any? = null

    constructor(posterSource: VideoPosterSource) : super() {
        variant = 1
        target = posterSource
    }

    constructor() : super() {
        variant = 0
    }

    override fun getDefaultVideoPoster(): Bitmap? {
        return when (variant) {
            1 -> (target as VideoPosterSource).poster
            else -> super.getDefaultVideoPoster()
        }
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        return when (variant) {
            1 -> {
                val line = consoleMessage?.lineNumber()
                val message = consoleMessage?.message()
                TvingLog.i("Web Log: [$line] $message")
                // The message is logged before deferring to the default, so the returned value is
                // WebChromeClient's; line and message print as null when the console message is
                // null.
                super.onConsoleMessage(consoleMessage)
            }

            else -> super.onConsoleMessage(consoleMessage)
        }
    }

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        return when (variant) {
            0 -> {
                // If target is still unset, the alert throws UninitializedPropertyAccessException
                // instead of reaching an action.
                val action = target as JsDialogAction?
                    ?: throw UninitializedPropertyAccessException("lateinit property action has not been initialized")
                action.invoke(JsAlertRequest(result, message ?: ""))
                // Returning true tells the WebView that the dialog is handled here, so the action
                // is responsible for the JsResult carried in the request; a null message is passed
                // as an empty string.
                true
            }

            else -> super.onJsAlert(view, url, message, result)
        }
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        return when (variant) {
            0 -> {
                val action = target as JsDialogAction?
                    ?: throw UninitializedPropertyAccessException("lateinit property action has not been initialized")
                // Follows the same path as the alert, but the action receives a confirm request.
                action.invoke(JsConfirmRequest(result, message ?: ""))
                true
            }

            else -> super.onJsConfirm(view, url, message, result)
        }
    }
}
