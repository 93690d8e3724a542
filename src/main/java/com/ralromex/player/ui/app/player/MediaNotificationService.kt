/*
 * A bound service that returns a MediaBinder. While the service is alive, it listens for play and
 * pause broadcasts and forwards them to the current media session's transport controls. The
 * receiver is registered in onCreate and unregistered in onDestroy, so these two calls must stay
 * paired. Removing the app's task stops the service. Destroying it removes the foreground
 * notification and clears the artwork reference.
 */
package com.ralromex.player.ui.app.player

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.ralromex.logger.TvingLog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.MediaBinder
import unnamed.MediaSessionProvider
import unnamed.NotificationBuilder
import unnamed.PlayerStateHolder as PlaybackStateHolder

@AndroidEntryPoint(Service::class)
class MediaNotificationService : Hilt_MediaNotificationService() {

    @Inject
    lateinit var notificationBuilder: NotificationBuilder

    @Inject
    lateinit var playbackStateHolder: PlaybackStateHolder

    @Inject
    lateinit var mediaSessionProvider: MediaSessionProvider

    private val binder = MediaBinder(this)
    private val notificationActionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            TvingLog.d(TAG) { "onReceive() called with: context = $context, intent = $intent" }

            // Nothing happens if there is no session or the session has no controller. Actions
            // other than play and pause are ignored.
            mediaSessionProvider.getSession()?.run { controller?.transportControls }?.let { control ->
                when (intent.action) {
                    ACTION_MEDIA_PLAY -> control.play()

                    ACTION_MEDIA_PAUSE -> control.pause()

                    else -> Unit
                }
            }
        }
    }
    private var artwork: Bitmap? = null

    override fun onBind(intent: Intent?): IBinder {
        TvingLog.d(TAG) { "onBind() called with: intent = $intent" }

        return binder
    }

    override fun onCreate() {
        super.onCreate()
        TvingLog.d(TAG) { "onCreate() called" }

        // The receiver is registered as exported, so these two actions are delivered when they
        // come from other processes as well as from this app.
        ContextCompat.registerReceiver(
            this,
            notificationActionReceiver,
            IntentFilter().also {
                it.addAction(ACTION_MEDIA_PLAY)
                it.addAction(ACTION_MEDIA_PAUSE)
            },
            ContextCompat.RECEIVER_EXPORTED,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        TvingLog.d(TAG) { "onDestroy() called" }

        // This pairs with the registration in onCreate. After it runs, play and pause broadcasts
        // no longer reach the session.
        unregisterReceiver(notificationActionReceiver)
        cancel()
        artwork = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        TvingLog.d(TAG) { "onStartCommand() called with: intent = $intent, flags = $flags, startId = $startId" }

        // Keeps the default start mode of the Service base class.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        TvingLog.d(TAG) { "onTaskRemoved() called with: rootIntent = $rootIntent" }

        // Stops the service when the user removes the app's task.
        stopSelf()
    }

    private fun cancel() {
        TvingLog.d(TAG) { "cancelNotification() called" }

        // STOP_FOREGROUND_REMOVE takes the service out of the foreground and also removes the
        // notification that was shown for it.
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    companion object {
        private const val TAG = "MediaNotificationSvc"
        private const val ACTION_MEDIA_PLAY = "com.ralromex.player.ui.app.ACTION_MEDIA_PLAY"
        private const val ACTION_MEDIA_PAUSE = "com.ralromex.player.ui.app.ACTION_MEDIA_PAUSE"
    }
}
