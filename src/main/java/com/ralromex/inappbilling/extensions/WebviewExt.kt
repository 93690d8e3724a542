/*
 * Runs billing callbacks in a WebView's JavaScript. A callback name must be in the fixed allow
 * list; otherwise nothing runs and an error is logged. Each argument becomes a JSON string
 * literal, and the call is posted to the view's thread.
 */
package com.ralromex.inappbilling.extensions

import android.webkit.WebView
import com.google.gson.Gson
import com.ralromex.logger.TvingLog

private val gson = Gson()

private val ALLOWED_JS_CALLBACKS = setOf(
    "callbackFunc", "downgradeCallback", "callbackRestore", "purchaseInfoCallBack",
    "WFPayment.purchase", "WFPayment.restore", "WFPayment.purchaseInfo"
)

internal fun buildJsCallbackInvocation(
    callback: String,
    args: List<String>
): String? {
    if (!isAllowedJsCallback(callback)) return null

    // Example: callbackFunc with "0" and a"b gives callbackFunc("0","a\"b"); so the result code
    // also reaches JavaScript as a string.
    val jsonArgs = args.joinToString(",") { arg ->
        gson.toJson(arg)
    }

    return "$callback($jsonArgs);"
}

internal fun isAllowedJsCallback(callback: String): Boolean =
    ALLOWED_JS_CALLBACKS.contains(callback)

fun WebView.jsInterfaceCallback(
    callback: String,
    resultCode: Int,
    callbackResponse: String
) {
    val evaluateJS = buildJsCallbackInvocation(
        callback = callback,
        args = listOf(
            resultCode.toString(),
            callbackResponse
        )
    )

    if (evaluateJS == null) {
        TvingLog.e("jsInterfaceCallback() / not allowed callback name=$callback")
        return
    }

    // post queues evaluation on the view's UI thread, so callers may be on any thread.
    this.post { this.evaluateJavascript(evaluateJS, null) }
}

fun WebView.jsInterfaceCallback(
    callback: String,
    response: String
) {
    val evaluateJS = buildJsCallbackInvocation(
        callback = callback,
        args = listOf(response)
    )

    if (evaluateJS == null) {
        TvingLog.e("jsInterfaceCallback() / not allowed callback name=$callback")
        return
    }

    this.post { this.evaluateJavascript(evaluateJS, null) }
}
