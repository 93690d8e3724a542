/*
 * Keeps an app-wide count of completed downloads, returned by increment. The count resets to zero
 * when the app broadcasts that the completed-download notification was deleted.
 */
package com.ralromex.player.ui.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import com.ralromex.logger.TvingLog as Logger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadCompleteCountManager @Inject constructor(
    @ApplicationContext context: Context
) {

    private var count: Int = 0
    private val receiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger.d("DownloadCompCountMng", "onReceive() called with: context = $context, intent = $intent")
            if(intent.action == "com.ralromex.player.ui.ACTION_COMPLETED_NOTIFICATION_DELETED") {
                count = 0
            }
        }
    }

    init {
        // Registered as not exported for the application's lifetime, so only broadcasts from this
        // app can trigger the reset.
        ContextCompat.registerReceiver(context, receiver,
            IntentFilter("com.ralromex.player.ui.ACTION_COMPLETED_NOTIFICATION_DELETED"),
            ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    fun increment(): Int {
        Logger.d("DownloadCompCountMng", "increase() called")
        // Pre-increment returns the new value: two calls give 1 and then 2, and after a reset the
        // next call gives 1 again.
        return ++count
    }

    companion object
}
