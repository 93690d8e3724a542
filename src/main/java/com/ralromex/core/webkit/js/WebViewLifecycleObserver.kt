/*
 * Ties bridge cleanup to a lifecycle. Only onDestroy acts, removing every interface the manager
 * registered on the WebView; the other callbacks are empty. The cleanup runs only while this
 * observer is attached to the owner's lifecycle.
 */
package com.ralromex.core.webkit.js

import android.webkit.WebView
import unnamed.DestroyObserver
import androidx.lifecycle.LifecycleOwner

class WebViewLifecycleObserver(private val webView: WebView, private val javaScriptManager: WebViewJavascriptManager):DestroyObserver {
    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
        javaScriptManager.removeAllJavascriptInterface(webView)
    }
}
