/*
 * Registers a bridge object on this WebView under the object's own bridgeName, recording it in the
 * manager for later removal.
 */
package com.ralromex.core.webkit.js

import android.webkit.WebView

internal fun WebView.addJavaScriptInterface(
    javaScriptInterface: WebJsEventInterface,
    javascriptManager: WebViewJavascriptManager
) {
    javascriptManager.addJavascriptInterface(
        this@addJavaScriptInterface,
        javaScriptInterface,
        javaScriptInterface.bridgeName
    )
}
