/*
 * load calls onLoadStart on the caller's thread, fetches and parses on a new thread, and posts the
 * outcome to the main looper.
 */
package com.ralromex.player.vtt

import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/** Downloads and parses a thumbnail WebVTT off the main thread and reports back on it. */
class WebVttLoader {

    interface LoadCallback {
        fun onLoadStart()

        fun onLoadSuccess(subtitle: WebVtt)

        fun onLoadError()
    }

    private var callback: LoadCallback? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setCallback(callback: LoadCallback?) {
        this.callback = callback
    }

    fun load(url: String) {
        callback?.onLoadStart()
        thread(name = "WebVttLoader") {
            // Network and parse exceptions both end in onLoadError, which does not receive the
            // exception.
            val result = runCatching {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    WebVtt.parse(connection.inputStream.bufferedReader().use { it.readText() })
                } finally {
                    connection.disconnect()
                }
            }
            mainHandler.post {
                // The callback is read when the post runs, so one set or cleared in the meantime
                // decides who hears the result.
                result.fold({ callback?.onLoadSuccess(it) }, { callback?.onLoadError() })
            }
        }
    }
}
