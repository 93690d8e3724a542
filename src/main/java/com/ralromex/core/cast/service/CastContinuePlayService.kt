/*
 * Runs a bound service that shows a low-importance notification and holds foreground state while
 * clients are bound. Every bind returns one CastBinder. onCreate sets up the channel and starts
 * foreground as media playback, and it logs to Crashlytics instead of failing. Unbinding drops
 * foreground state and stops the service, and onDestroy cancels the same notification id.
 */
package com.ralromex.core.cast.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.logger.TvingLog
import dagger.hilt.android.AndroidEntryPoint
import net.cj.cjhv.gs.tving.R
import unnamed.CastBinder
import unnamed.CastPlaybackController

@AndroidEntryPoint
class CastContinuePlayService : Hilt_CastContinuePlayService() {
    /**
     * This class does not assign it, so reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playbackController: CastPlaybackController
    /**
     * Created once per instance, so all clients share it.
     */
    val binder: CastBinder = CastBinder(this)

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        TvingLog.d("onCreate")
        super.onCreate()

        val channelId = "CHANNEL_ID_CAST_CONTINUE_PLAY"
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Calling this on every onCreate is harmless, because an existing channel id is updated
        // rather than duplicated.
        manager.createNotificationChannel(
            NotificationChannel(
                channelId,
                getString(R.string.cast_continue_play_service),
                NotificationManager.IMPORTANCE_LOW,
            ),
        )

        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.app_noti_icon)
            .setColor(getColor(R.color.cast_red))
            .setContentText(getString(R.string.cast_continue_play_service_desc))
            .setPriority(NotificationCompat.PRIORITY_LOW)

        // A refused start is logged and reported, not rethrown, so onCreate still completes and
        // the service runs without foreground state.
        try {
            // Foreground service types exist only from Android Q, so earlier versions pass 0.
            val type =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    defaultFlags
                } else {
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                }
            // 210800 is the notification id, and onDestroy cancels the same id, so change both
            // together.
            ServiceCompat.startForeground(
                this,
                210800,
                builder.build(),
                type,
            )
        } catch (e: Exception) {
            TvingLog.w(e.toString())
            // The log line is written before recordException so that it is attached to that
            // report.
            FirebaseCrashlytics.getInstance().log(
                "CastContinuePlayService> Exception names: ${e.javaClass.name}, ${e.javaClass.simpleName}, " +
                    "${e.javaClass.canonicalName}, ${e.javaClass.typeName}",
            )
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onDestroy() {
        TvingLog.d("onDestroy")
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(210800)
        super.onDestroy()
    }

    /**
     * Runs when the last client unbinds. stopSelf then leads to onDestroy, and the default super
     * result, false, means onRebind is not called.
     */
    override fun onUnbind(intent: Intent): Boolean {
        // STOP_FOREGROUND_REMOVE removes the notification together with the foreground state.
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
        stopSelf()
        return super.onUnbind(intent)
    }

    companion object {
        const val defaultFlags = 0
    }
}
