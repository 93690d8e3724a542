package com.ralromex.kbowidget.score.callback

import android.content.Context
import android.content.Intent

import com.ralromex.kbowidget.score.receiver.KboScoreLiveWidgetReceiver

import unnamed.RefreshCallback

/**
 * Sends a refresh broadcast to the widget receiver, dropping requests that come too fast after the
 * last accepted one.
 */
internal class KboScoreLiveWidgetRefreshCallback : RefreshCallback {
    override fun onRefresh(context: Context) {
        // Requests arriving within 500 ms of the previous one are ignored
        val now = System.currentTimeMillis()
        if (now - lastRefreshTime < 500L) {
            return
        }
        lastRefreshTime = now

        val intent =
            Intent(
                context,
                KboScoreLiveWidgetReceiver::class.java,
            ).apply {
                // Must match the receiver's ACTION_REFRESH string, or the broadcast reaches the
                // receiver and is ignored.
                action = ACTION_REFRESH
            }

        context.sendBroadcast(intent)
    }

    private companion object {
        const val ACTION_REFRESH = "com.ralromex.kbowidget.score.ACTION_REFRESH"

        /**
         * Lives in the companion, so the 500 ms window is shared by every instance in the process.
         */
        var lastRefreshTime = 0L
    }
}
