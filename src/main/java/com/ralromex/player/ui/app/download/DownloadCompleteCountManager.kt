package com.ralromex.player.ui.app.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat as ContextUtils
import unnamed.Logger

/**
 * Counts completed downloads since the completed-download notification was last dismissed; the
 * receiver is registered for the whole lifetime of this object and never unregistered here.
 */
class DownloadCompleteCountManager(context: Context) {
    private var count: Int = 0

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger.log(TAG, "onReceive() called with: context = $context, intent = $intent")
            when (intent.action) {
                // Dismissing the completed notification starts the count again, so the next
                // increaseCount() returns 1.
                ACTION_COMPLETED_NOTIFICATION_DELETED -> count = 0
            }
        }
    }

    init {
        ContextUtils.registerReceiver(
            context,
            receiver,
            IntentFilter(ACTION_COMPLETED_NOTIFICATION_DELETED),
            2
        )
    }

    fun increaseCount(): Int {
        Logger.log(TAG, "increase() called")
        // Pre-increment returns the new value: from 0 the first call returns 1.
        return ++count
    }

    companion object {
        private const val TAG = "DownloadCompCountMng"

        private const val ACTION_COMPLETED_NOTIFICATION_DELETED =
            "com.ralromex.player.ui.app.ACTION_COMPLETED_NOTIFICATION_DELETED"
    }
}
