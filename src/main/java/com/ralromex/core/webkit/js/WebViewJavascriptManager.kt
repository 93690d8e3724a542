/*
 * Records each name it registers on a WebView, so that removeAllJavascriptInterface can detach
 * every one of them and then reset the list.
 */
package com.ralromex.core.webkit.js

import android.webkit.WebView

class WebViewJavascriptManager {

    private val registeredInterfaces:ArrayList<String> = arrayListOf()

    fun addJavascriptInterface(webView:WebView, `object`: Any, name: String){
        webView.addJavascriptInterface(`object`,name)
        registeredInterfaces.add(name)
    }

    fun removeAllJavascriptInterface(webView: WebView) {
        registeredInterfaces.forEach { webView.removeJavascriptInterface(it) }
        registeredInterfaces.clear()
    }
}
