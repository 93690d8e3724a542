/*
 * Turns download states into notifications for a service and keeps that service in the foreground
 * while they show. The interface calls are forwarded to the numbered helpers. Each helper builds a
 * notification from titleSource's title and subtitle, the episode or movie title, a status text
 * and contextHolder's channel, runs configure() and builds it, then hands it to startForeground.
 * isForeground is the shared state: the first post promotes the service under id 1000000 and later
 * posts only replace that notification. A failed start or cancelForegroundNotification clears the
 * flag, so the next post promotes the service again.
 */
package unnamed

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.ServiceCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.logger.TvingLog
import com.ralromex.logger.stringPrintStackTrace
import com.ralromex.player.DownloadPlayerActivity
import java.util.Objects
import net.cj.cjhv.gs.tving.R

private const val TAG = "DownloadFgNotiMng"

class DownloadForegroundNotificationManager(
    val service: Service,
    val contextHolder: NotificationContextHolder,
    val titleSource: DownloadNotifierSource
) : DownloadNotifierSource by (titleSource), TvingDownloadNotificationManager {
    val foregroundService: Service = service
    /**
     * True from the moment a start is attempted until that start fails or the foreground is
     * cancelled; the setter's JVM name is updateIsForeground.
     */
    @set:JvmName("updateIsForeground")
    var isForeground = false

    /**
     * An episode title is the format string filled with frequency, then programName, and a movie
     * uses contentName. Any other vodType is reported through ErrorReporter2.fail() and yields
     * null as the main title.
     */
    fun buildTitle(downloadInfo: DownloadInfo2): String? = when (downloadInfo.vodType) {
        EpisodeRoute.EPISODE -> foregroundService.getString(R.string.player_format_download_notification_episode_title, downloadInfo.frequency, downloadInfo.programName)
        MovieType.MOVIE -> downloadInfo.contentName
        else -> {
            ErrorReporter2.fail()
            null
        }
    }

    fun setForeground2(foreground: Boolean) {
        TvingLog.d(TAG, "setForeground() called with: foreground = $foreground")
        isForeground = foreground
    }

    // The service's calls, on the members below and on the notifier (titleSource).
    override fun initialize() = createNotificationChannel2()
    // A stopped notification left from an earlier run goes when the service starts again.
    override fun start() = cancelStoppedNotifications2()
    override fun setForeground(foreground: Boolean) = setForeground2(foreground)
    override fun showDefaultNotification() = showDefaultNotification2()
    /**
     * preparingSubtitles is fixed to false here, so the text is always the paused or in-progress
     * percentage.
     */
    override fun showProgressNotification(downloadInfo: DownloadInfo2, downloadPercentage: Float?, totalTaskCount: Int, isPaused: Boolean) =
        showProgressNotification2(downloadInfo, downloadPercentage, false, isPaused)
    override fun showRemovingNotification(downloadInfo: DownloadInfo2) = showRemovingNotification2(downloadInfo)
    override fun updateDownloadCompletedNotification(downloadInfo: DownloadInfo2) = showCompletedNotification2(downloadInfo)
    override fun updateDownloadFailed(downloadInfo: DownloadInfo2) = showFailedNotification2(downloadInfo)
    /** The system ended the foreground time: the downloads show as stopped. */
    fun showTimeoutNotification() = showStoppedNotification2()

    /**
     * STOP_FOREGROUND_REMOVE also takes the notification down. Clearing the flag makes the next
     * post call startForegroundCompat again rather than only update the notification.
     */
    override fun cancelForegroundNotification() {
        ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
        isForeground = false
    }

    /** A download that waits for a requirement: its title and the [reason] text. */
    override fun showWaitingNotification(downloadInfo: DownloadInfo2, reason: Int) {
        // reason is a string resource id, and its text becomes the content line under the
        // download's title.
        createNotification(foregroundService, titleSource.title, titleSource.subtitle, buildTitle(downloadInfo),
            foregroundService.getString(reason), contextHolder.channelId())
            .apply { configure() }
            .build()
            .also { startForeground(it) }
    }

    fun showDefaultNotification2() {
        TvingLog.d(TAG, "showDefaultNotification() called")

        val source = titleSource
        val title = source.title
        val subtitle = source.subtitle

        // The preparing text goes where the other states pass the content title, and an empty
        // string goes in the content text slot.
        val preparing = foregroundService.getString(R.string.player_download_notification_preparing)
        createNotification(
            foregroundService,
            title,
            subtitle,
            preparing,
            "",
            contextHolder.channelId()
        )
            .apply {
                // Indeterminate bar, so the 0 of 100 is not shown as a level.
                setProgress(100, 0, true)
                configure()
            }
            .build()
            .also { startForeground(it) }
    }

    /**
     * Promotes the service on the first post and afterwards only replaces the notification with
     * the same id, which is why every state method ends here.
     */
    fun startForeground(notification: Notification) {
        val foreground = isForeground
        // Already in the foreground: only the notification is refreshed
        if (foreground) {
            updateForegroundNotification(foregroundService, 1000000, notification)
            return
        }
        // Set before the attempt and reset in the catch, so a failed start is retried by the next
        // notification.
        isForeground = true
        TvingLog.i(TAG, "Foreground starting on: ${Thread.currentThread().name}")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            TvingLog.i(
                TAG,
                "Foreground exception names: ${ForegroundServiceStartNotAllowedException::class.java.name}, " +
                        "${ForegroundServiceStartNotAllowedException::class.java.simpleName}, " +
                        "${ForegroundServiceStartNotAllowedException::class.java.canonicalName}, " +
                        ForegroundServiceStartNotAllowedException::class.java.typeName
            )

        }
        try {
            // Foreground service types exist from Android Q; below that, 0 is passed.
            val foregroundServiceType = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                else -> 0
            }
            // The id matches the one used for updates above, so later posts replace this
            // notification.
            service.startForegroundCompat(
                1000000,
                notification,
                foregroundServiceType
            )
            TvingLog.i(TAG, "Foreground started on ${Thread.currentThread().name}")
        } catch (e: Exception) {
            // Either way the exception is logged and sent to Crashlytics and is not rethrown; the
            // branches differ only in the log text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && e.isForegroundException()) {
                TvingLog.e(TAG, "ForegroundServiceStartNotAllowedException occurred\n${e.stringPrintStackTrace}")
                FirebaseCrashlytics.getInstance().recordException(e)
            } else {
                TvingLog.w(TAG, "Exception names: ${e.javaClass.name}, ${e.javaClass.simpleName}, ${e.javaClass.canonicalName}, ${e.javaClass.typeName}")
                TvingLog.e(TAG, "Unspecified exception occurred\n${e.stringPrintStackTrace}")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            isForeground = false
        }
    }

    /**
     * Example: 45.5f while not paused gives the in-progress text with toPercent's value, a
     * determinate bar, a play action and a pause action, since 45 reaches 30.
     */
    fun showProgressNotification2(downloadInfo: DownloadInfo2, downloadPercentage: Float?, preparingSubtitles: Boolean, isPaused: Boolean) {
        TvingLog.d(TAG, "showProgressNotification() called with: downloadInfo = $downloadInfo, downloadPercentage = $downloadPercentage, preparingSubtitles = $preparingSubtitles, isPaused = $isPaused")
        val mainTitle = buildTitle(downloadInfo)
        val mediaCode = downloadInfo.mediaCode
        val contentText: String = when {
            preparingSubtitles -> {
                foregroundService.getString(R.string.player_download_notification_preparing)
            }
            else -> {
                // A null percentage shows as 0 in the text but adds no bar below.
                val downloadPercentage2: Int = downloadPercentage?.toPercent() ?: 0
                val id = if (isPaused) R.string.player_download_notification_paused else R.string.player_download_notification_in_progress
                foregroundService.getString(id, downloadPercentage2)
            }
        }
        val source = titleSource
        val subtitle = source.subtitle
        val title = source.title

        createNotification(foregroundService, title, subtitle, mainTitle, contentText, contextHolder.channelId())
            .apply {
                downloadPercentage?.let {
                    val percentage = it.toPercent()
                    setProgress(100, percentage, false)
                }

                val actions = mutableListOf<PendingIntentFactory>()

                // A paused download gets only a resume action. Otherwise pause is always added,
                // and play is added before it once the download reaches 30.
                when {
                    isPaused -> {
                        actions.add(DownloadResumeNotificationAction(mediaCode, false))
                    }
                    else -> {
                        // Compares the raw value truncated by toInt, not toPercent's result, so
                        // 29.9f becomes 29 and gets no play action.
                        if ((downloadPercentage?.toInt() ?: 0) >= 30) {
                            val screenIntent = contextHolder.context.let { context ->
                                val notificationData = mediaCode
                                // Explicit target: the download player activity in the named
                                // package, given the media code. NEW_TASK is needed because the
                                // notification starts it outside any activity.
                                val intent = Intent()
                                    .putExtra("INTENT_PARAM_MEDIA_CODE", notificationData)
                                    .setClassName("net.cj.cjhv.gs.tving", DownloadPlayerActivity::class.java.name)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                // The fixed request code 10001 with FLAG_UPDATE_CURRENT means each
                                // post replaces the extras of one shared PendingIntent, so play
                                // opens the latest media code.
                                PendingIntent.getActivity(context, 10001, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                            }

                            actions.add(DownloadPlayAction(Objects.requireNonNull(screenIntent)))
                        }
                        actions.add(DownloadNotificationAction.PAUSE)
                    }
                }

                configure()
                addActions(foregroundService, actions)
            }
            .build()
            .also { startForeground(it) }
    }

    /**
     * Same shape as the default notification: an indeterminate bar, with the content title and the
     * removing text.
     */
    fun showRemovingNotification2(downloadInfo: DownloadInfo2) {
        TvingLog.d(TAG, "showRemovingNotification() called with: downloadInfo = $downloadInfo")

        val source = titleSource
        val title = source.title
        val subtitle = source.subtitle

        val mainTitle = buildTitle(downloadInfo)
        val removing = foregroundService.getString(R.string.player_download_notification_removing)
        createNotification(foregroundService, title, subtitle, mainTitle, removing, contextHolder.channelId())
            .apply {
                setProgress(100, 0, true)
                configure()
            }
            .build()
            .also { startForeground(it) }
    }

}
