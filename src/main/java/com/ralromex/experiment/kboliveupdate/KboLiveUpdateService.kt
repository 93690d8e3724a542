/*
 * Keeps one ongoing notification updated with the score of a live KBO game while running as a
 * foreground service. onCreate registers a low-importance status channel and a high-importance
 * event channel, then enters the foreground with a "preparing" notification. onStartCommand takes
 * the game code and launches followGame, which polls the sports service every 30 seconds and
 * reposts that same notification with the score. When the score changes, followGame also posts a
 * separate event notification. updateJob holds the only running poll, and each new valid start
 * cancels the previous one. onDestroy removes both notifications.
 */
package com.ralromex.experiment.kboliveupdate

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope

import com.ralromex.core.data.remote.source.service.SportsService

import com.ralromex.logger.TvingLog

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.cj.cjhv.gs.tving.R

import androidx.core.app.ServiceCompat as ForegroundStarter
import unnamed.GsonHolder
import unnamed.KboGameStatus
import unnamed.NotificationBuilder
import unnamed.QExpNotifyKboLiveUpdateHelper
import unnamed.ScheduleItemResponse

/**
 * Foreground service that posts a "preparing" notification at creation, then follows the game whose
 * code it is started with (see followGame). It stops itself when going to the foreground fails, when
 * no game code arrives, when the game is over, or on timeout.
 */
@AndroidEntryPoint
class KboLiveUpdateService : Hilt_KboLiveUpdateService() {

    /**
     * Created in onCreate with this service. Its context is used to build the "preparing"
     * notification.
     */
    lateinit var notificationHelper: QExpNotifyKboLiveUpdateHelper

    /**
     * Must be assigned before onStartCommand runs, because reading an unset lateinit property
     * throws.
     */
    lateinit var playerIntentProvider: PlayerIntentProvider

    /**
     * Must be assigned before followGame runs, because reading an unset lateinit property throws.
     */
    lateinit var sportsService: SportsService

    /**
     * The current poll coroutine, or null before the first valid start. It is kept so a later
     * start can cancel it.
     */
    private var updateJob: Job? = null

    override fun onCreate() {
        super.onCreate()
        notificationHelper = QExpNotifyKboLiveUpdateHelper(this, 10)

        // Low importance keeps the score reposts on every poll quiet. Score changes go to the
        // high-importance channel below.
        val chKboLiveUpdate =
            NotificationChannel(
                "CHANNEL_ID_KBO_LIVE_UPDATE",
                getString(R.string.kbo_live_update_channel_name),
                NotificationManager.IMPORTANCE_LOW
            )
        chKboLiveUpdate.setShowBadge(false)

        val chKboLiveUpdateEvent =
            NotificationChannel(
                "CHANNEL_ID_KBO_LIVE_UPDATE_EVENT",
                getString(R.string.kbo_live_update_event_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
        chKboLiveUpdateEvent.setShowBadge(false)

        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(chKboLiveUpdate)
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(chKboLiveUpdateEvent)

        // 준비 중 상태를 표시하는 알림 생성
        val helperContext = notificationHelper.context as KboLiveUpdateService
        val builder = statusNotification(helperContext)
        val launchIntent = helperContext.packageManager.getLaunchIntentForPackage(helperContext.packageName)
        // Tapping the "preparing" notification brings the app's existing task to the front instead
        // of starting a new one. Without a launch intent, the notification has no tap action.
        builder.contentIntent = if (launchIntent != null) {
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            PendingIntent.getActivity(helperContext, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            null
        }
        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(
            (notificationHelper.context as KboLiveUpdateService).getString(R.string.kbo_live_update_preparing)
        )
        val notification = builder.build()

        val resultLauncher = runCatching {
            // ID 210801 is also used by followGame, so score updates replace this notification in
            // place. The data-sync service type is passed only on API 29 and up.
            ForegroundStarter.startForeground(
                this,
                210801,
                notification,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC else 0
            )
        }

        // startForeground can throw, for example when a foreground service may not be started from
        // the background. The failure is caught, so it ends in a log entry and stopSelf instead of
        // a crash.
        if (resultLauncher.isFailure) {
            TvingLog.e(
                "KboLiveUpdate",
                resultLauncher.exceptionOrNull()?.message
            )
            stopSelf()
        }
    }

    /** The live update's ongoing status notification on its channel: its icon, colour, flags and category. */
    private fun statusNotification(context: Context) = NotificationBuilder(context, "CHANNEL_ID_KBO_LIVE_UPDATE").apply {
        notification.icon = R.drawable.ic_kbo_live_update
        color = -15410945
        colorized = false
        colorizedSet = true
        // Ongoing stops the user from swiping the notification away. Only-alert-once keeps reposts
        // under the same ID from alerting again.
        setFlag(Notification.FLAG_ONGOING_EVENT, true)
        setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)
        category = "status"
    }

    override fun onDestroy() {
        val notificationManager = NotificationManagerCompat.from(this)
        // Removes both the status notification and the last event notification, so neither stays
        // visible after the service ends.
        notificationManager.cancel(210801)
        notificationManager.cancel(210802)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        val gameCode = intent?.getStringExtra("extra_game_code")

        // A null or blank code stops the service at once. Otherwise gameCode is known to be
        // non-null, which the !! below relies on.
        if (gameCode.isNullOrBlank().not()) {
            val playerIntent = playerIntentProvider.getPlayerIntent(this, gameCode!!)
            // A new game code replaces the game being followed.
            updateJob?.cancel()
            updateJob = lifecycleScope.launch { followGame(gameCode, playerIntent) }
            // START_NOT_STICKY: if the process is killed, the system does not restart the service
            // with a null intent.
            return START_NOT_STICKY
        }

        stopSelf()
        return START_NOT_STICKY
    }

    /**
     * Follows the game's live information: while it plays, the notification shows its score and inning
     * and a change of score is posted on the event channel; when it is over the service stops.
     */
    private suspend fun followGame(gameCode: String, playerIntent: Intent) {
        val contentIntent = PendingIntent.getActivity(this, 0, playerIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        var lastScore: Pair<Int, Int>? = null
        while (true) {
            val game = try {
                val gson = GsonHolder.gson
                // The response result is converted to a Gson tree and parsed into
                // ScheduleItemResponse. Any failure other than cancellation is logged and yields
                // null. That poll then changes nothing, and the loop retries after the delay.
                gson.fromJson(gson.toJsonTree(sportsService.getLiveGameInfo(gameCode, OS_CODE, SCREEN_CODE).result), ScheduleItemResponse::class.java)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                TvingLog.e("KboLiveUpdate", e.message)
                null
            }
            // The status is matched against the enum names, ignoring case. An unknown or missing
            // status gives null, which neither stops the service nor updates the notification.
            val status = KboGameStatus.entries.firstOrNull { it.name.equals(game?.status, ignoreCase = true) }
            if (status == KboGameStatus.End || status == KboGameStatus.Cancel) {
                stopSelf()
                return
            }
            val away = game?.away
            val home = game?.home
            if (status == KboGameStatus.Playing && away != null && home != null) {
                // The pair is (away, home), and a missing score counts as 0.
                val score = (away.score ?: 0) to (home.score ?: 0)
                val title = getString(R.string.kbo_live_update_score, away.name.orEmpty(), score.first, score.second, home.name.orEmpty())
                val builder = statusNotification(this)
                builder.contentIntent = contentIntent
                builder.contentTitle = NotificationBuilder.limitCharSequenceLength(title)
                builder.contentText = game.inning?.let { getString(R.string.kbo_live_update_inning, it) }
                NotificationManagerCompat.from(this).notify(210801, builder.build())
                // The first playing poll only records the baseline. For example, if lastScore is
                // (2,1) and the new score is (3,1), the away side changed, so the away team is
                // named. If both sides changed in one interval, the away team is still named.
                if (lastScore != null && lastScore != score) {
                    val scorer = if (score.first != lastScore.first) away.name else home.name
                    val event = NotificationBuilder(this, "CHANNEL_ID_KBO_LIVE_UPDATE_EVENT")
                    event.notification.icon = R.drawable.ic_kbo_live_update
                    event.contentIntent = contentIntent
                    event.setAutoCancel(true)
                    event.category = "event"
                    event.contentTitle = NotificationBuilder.limitCharSequenceLength(getString(R.string.kbo_live_update_scored, scorer.orEmpty()))
                    event.contentText = title
                    // Each event reuses ID 210802 and replaces the previous event notification.
                    NotificationManagerCompat.from(this).notify(210802, event.build())
                }
                // Updated only on playing polls. A failed or non-playing poll keeps the old
                // baseline, so a score change across it still posts an event.
                lastScore = score
            }
            delay(UPDATE_INTERVAL_MILLIS)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onTimeout(startId: Int) {
        // Removes the foreground notification before stopping, as the other timeout overload does.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    override fun onTimeout(startId: Int, fgsType: Int) {
        // Called when the foreground service's time limit for its type is reached. The service
        // drops the notification and stops.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    private companion object {
        /**
         * Sent unchanged with every live-info request, together with SCREEN_CODE.
         */
        const val OS_CODE = "CSOD0200"
        const val SCREEN_CODE = "CSSD0200"
        /**
         * Delay between polls. A score change appears about 30 seconds plus the request time after
         * the server reports it, at most.
         */
        const val UPDATE_INTERVAL_MILLIS = 30_000L
    }
}
