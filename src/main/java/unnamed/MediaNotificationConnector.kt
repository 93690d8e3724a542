package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import com.ralromex.player.core.data.player.TvingExoPlayer
import com.ralromex.player.ui.app.player.MediaNotificationService
import net.cj.cjhv.gs.tving.R

/**
 * The player's media notification: while the player screen is there, it opens the player's media session (its play and pause go to
 * the player) for the media notification service to control, binds the service, and has it show the playing media's title with a
 * play or pause action (the broadcasts the service takes).
 */
class MediaNotificationConnector(
    private val context: Context,
    private val player: TvingExoPlayer,
    private val sessionHolder: PlayerMediaSessionProvider,
) : ServiceConnection {
    private val session = MediaSessionCompat(context, "TvingPlayer").apply {
        setCallback(object : MediaSessionCompat.Callback() {
            override fun onPlay() = player.play()
            override fun onPause() = player.pause()
        })
    }
    private var service: MediaNotificationService? = null
    private var bound = false

    fun bind() {
        session.isActive = true
        sessionHolder.session = session
        bound = context.bindService(Intent(context, MediaNotificationService::class.java), this, Context.BIND_AUTO_CREATE)
    }

    fun unbind() {
        if (bound) context.unbindService(this)
        bound = false
        service = null
        if (sessionHolder.session === session) sessionHolder.session = null
        session.release()
    }

    /** Shows [title] in the notification, with pause while [isPlaying] and play otherwise. */
    fun show(title: String?, isPlaying: Boolean) {
        val service = service ?: return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, context.getString(R.string.tvingplayerui_play), NotificationManager.IMPORTANCE_LOW))
        }
        val builder = service.notificationBuilder
        builder.notification.icon = if (isPlaying) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(title)
        builder.onlyAlertOnce = true
        builder.actions.clear()
        builder.actions.add(
            if (isPlaying) context.getString(R.string.tvingplayerui_pause) to action(ACTION_MEDIA_PAUSE)
            else context.getString(R.string.tvingplayerui_play) to action(ACTION_MEDIA_PLAY)
        )
        service.startForeground(NOTIFICATION_ID, builder.build())
    }

    private fun action(name: String): PendingIntent =
        PendingIntent.getBroadcast(context, name.hashCode(), Intent(name).setPackage(context.packageName), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        service = (binder as? MediaBinder)?.service
        show(player.currentMediaInfo?.let(::titleOf), player.isPlaying.value)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        service = null
    }

    companion object {
        /** The title the notification shows for [mediaInfo]: its display title, else its content title. */
        fun titleOf(mediaInfo: MediaInfo): String? = mediaInfo.displayTitle?.takeUnless { it.isBlank() } ?: mediaInfo.contentTitle

        private const val CHANNEL_ID = "CHANNEL_ID_MEDIA_PLAYBACK"
        private const val NOTIFICATION_ID = 1001
        /** The media notification service's play and pause broadcasts. */
        const val ACTION_MEDIA_PLAY = "com.ralromex.player.ui.app.ACTION_MEDIA_PLAY"
        const val ACTION_MEDIA_PAUSE = "com.ralromex.player.ui.app.ACTION_MEDIA_PAUSE"
    }
}
