/*
 * Posts and cancels the player's download notifications, all on one channel and in one group. The
 * completed, failed and stopped notifications each use their own fixed id, and each cancel method
 * removes the notification that the matching show method posted. Every notification is built
 * through DownloadNotificationHelper with the configured small icon, alerts only once and is
 * dismissed when tapped. The completed notification also increments a shared counter, so later
 * completions report how many came before them. createNotificationChannel2 should run before any
 * show method, because the platform does not display notifications posted to a channel that was
 * never created.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ralromex.logger.TvingLog;

import com.ralromex.player.ui.app.download.DownloadCompleteCountManager;

import net.cj.cjhv.gs.tving.R;

public final class DownloadNotifier implements DownloadNotifierSource, TitlePrefixProvider {
    public static final String ACTION_PAUSE_DOWNLOAD = "com.ralromex.player.ui.app.ACTION_DOWNLOAD_PAUSE";
    public static final String ACTION_RESUME_DOWNLOAD = "com.ralromex.player.ui.app.ACTION_DOWNLOAD_RESUME";
    public static final String ACTION_CANCEL_DOWNLOAD = "com.ralromex.player.ui.app.ACTION_DOWNLOAD_CANCEL";
    public static final String ACTION_DELETE_DOWNLOAD = "com.ralromex.player.ui.app.ACTION_DOWNLOAD_REMOVE";
    public static final String ACTION_OPEN_DOWNLOAD = "com.ralromex.player.ui.app.ACTION_DOWNLOAD_OPEN";

    public final Context context;
    public final NotificationConfig config;
    /**
     * Incremented once per showCompletedNotification2 call; its running total chooses between the
     * single and the multiple completion text.
     */
    public final DownloadCompleteCountManager downloadCounter;

    public DownloadNotifier(Context context, NotificationConfig config, DownloadCompleteCountManager downloadCounter) {
        this.context = context;
        this.config = config;
        this.downloadCounter = downloadCounter;
    }

    @Override
    public final String getChannelId() {
        // Same id that createNotificationChannel2 registers and that every show method posts to;
        // changing one without the others separates the notifications from their channel.
        return "player_download";
    }

    /** The download notifications' title when a download gives none: the app's name. */
    @Override
    public final String getTitle() {
        return this.context.getString(R.string.app_name);
    }

    /** The download notifications' sub text: the download channel's name. */
    @Override
    public final String getSubtitle() {
        return this.context.getString(R.string.player_download_notification_channel_name);
    }

    /** As the movie screen's title prefix (SwitchingProvider case 40): the exclusive and free marks before a title. */
    @Override
    public final String prefix(boolean isExclusive, boolean isFree) {
        // Joins the marks in exclusive-then-free order with no separator; with both flags false
        // the result is empty, and with both true the exclusive text is followed directly by the
        // free text.
        return (isExclusive ? this.context.getString(R.string.title_prefix_exclusive) : "") + (isFree ? this.context.getString(R.string.title_prefix_free) : "");
    }

    @Override
    public final String getGroupId() {
        // Group key passed to every notification built here, so the system can bundle them.
        return "group_player_download";
    }

    @Override
    public final void cancelStoppedNotifications2() {
        if (LogConfig.logger != null) {
            TvingLog.d("DownloadNotificationMgr", "cancelStoppedNotifications() called", 3);
        }
        // Removes the notification that showStoppedNotification2 posted under the same id.
        DownloadNotificationHelper.cancelNotification(this.context, 1000003);
    }

    @Override
    public final void showCompletedNotification2(DownloadInfo2 downloadInfo) {
        if (LogConfig.logger != null) {
            TvingLog.d("DownloadNotificationMgr", "showCompletedNotification() called with: downloadInfo = " + downloadInfo, 3);
        }
        Context context = this.context;
        String string = context.getString(R.string.player_download_notification_completed);
        if (LogConfig.logger != null) {
            TvingLog.d("DownloadCompCountMng", "increase() called", 3);
        }
        DownloadCompleteCountManager counter = this.downloadCounter;
        // increaseCount returns the count after incrementing, so previousCount is the number of
        // completions before this one.
        int previousCount = counter.increaseCount() - 1;
        String contentText;
        // The first completion (count 1) shows only the title. On the third, increaseCount returns
        // 3, previousCount is 2, and the multiple format receives the title and 2.
        if (previousCount + 1 <= 1) {
            contentText = DownloadNotificationHelper.getDownloadTitle(context, downloadInfo);
        } else {
            contentText = context.getString(R.string.player_format_download_notification_completed_multiple,
                    DownloadNotificationHelper.getDownloadTitle(context, downloadInfo), Integer.valueOf(previousCount));
        }
        // Unlike the failed notification, the fixed completed text is the title here and the
        // download's name is the body.
        NotificationBuilder builder = DownloadNotificationHelper.createNotificationBuilder(context, "player_download", "group_player_download", string, contentText, this.config.getSmallIcon());
        builder.onlyAlertOnce = true;
        builder.setAutoCancel(true);
        // Broadcast sent when the user dismisses the notification. With request code 1 and
        // FLAG_UPDATE_CURRENT, each post reuses the existing PendingIntent rather than adding
        // another one.
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(context, 1,
                new Intent("com.ralromex.player.ui.app.ACTION_COMPLETED_NOTIFICATION_DELETED"), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        builder.notification.deleteIntent = deletePendingIntent;
        // Reposting under the same id replaces any earlier completed notification, so only one is
        // shown, carrying the latest count.
        DownloadNotificationHelper.postNotification(context, 1000001, builder.build());
    }

    @Override
    public final void cancelFailedNotifications2() {
        if (LogConfig.logger != null) {
            TvingLog.d("DownloadNotificationMgr", "cancelFailedNotifications() called", 3);
        }
        DownloadNotificationHelper.cancelNotification(this.context, 1000002);
    }

    @Override
    public final boolean isChannelEnabled() {
        Object systemService = this.context.getSystemService("notification");
        NotificationManager notificationManager = (NotificationManager) systemService;
        boolean z = false;
        // Returns true only when the app's notifications are on and the download channel's
        // importance is not 0 (IMPORTANCE_NONE, blocked); a channel that does not exist yet also
        // counts as enabled.
        if (notificationManager.areNotificationsEnabled()) {
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel("player_download");
            if (notificationChannel == null || notificationChannel.getImportance() != 0) {
                z = true;
            }
            return z;
        }
        return false;
    }

    @Override
    public final void showFailedNotification2(DownloadInfo2 downloadInfo) {
        if (LogConfig.logger != null) {
            TvingLog.d("DownloadNotificationMgr", "showFailedNotification() called with: downloadInfo = " + downloadInfo, 3);
        }
        Context context = this.context;
        String contentTitle = DownloadNotificationHelper.getDownloadTitle(context, downloadInfo);
        // The media code tells the resume and remove actions below which download they act on.
        String mediaCode = downloadInfo.getMediaCode();
        String string = context.getString(R.string.player_download_notification_failed);
        NotificationBuilder builder = DownloadNotificationHelper.createNotificationBuilder(context, "player_download", "group_player_download", contentTitle, string, this.config.getSmallIcon());
        builder.onlyAlertOnce = true;
        builder.setAutoCancel(true);
        // Adds resume and remove buttons for this media code, in that order.
        DownloadNotificationHelper.addActions(builder, context, ListBuilders.listOf(new PendingIntentFactory[]{new DownloadResumeNotificationAction(mediaCode, true), new DownloadRemoveNotificationAction(mediaCode)}));
        // Posting under the fixed failed id means a newer failure replaces an older one instead of
        // stacking.
        DownloadNotificationHelper.postNotification(context, 1000002, builder.build());
    }

    @Override
    public final void showStoppedNotification2() {
        if (LogConfig.logger != null) {
            TvingLog.d("DownloadNotificationMgr", "showStoppedNotification() called", 3);
        }
        Context context = this.context;
        String string = context.getString(R.string.player_download_notification_stopped);
        // The body is the service-timeout message, and no actions are attached to this
        // notification.
        String string2 = context.getString(R.string.player_download_stopped_service_timeout);
        NotificationBuilder builder = DownloadNotificationHelper.createNotificationBuilder(context, "player_download", "group_player_download", string, string2, this.config.getSmallIcon());
        builder.onlyAlertOnce = true;
        builder.setAutoCancel(true);
        DownloadNotificationHelper.postNotification(context, 1000003, builder.build());
    }

    @Override
    public final void cancelCompletedNotifications2() {
        if (LogConfig.logger != null) {
            TvingLog.d("DownloadNotificationMgr", "cancelCompletedNotifications() called", 3);
        }
        DownloadNotificationHelper.cancelNotification(this.context, 1000001);
    }

    @Override
    public final void createNotificationChannel2() {
        if (LogConfig.logger != null) {
            TvingLog.d("DownloadNotificationMgr", "createNotificationChannel() called", 3);
        }
        Context context = this.context;
        Object systemService = context.getSystemService("notification");
        NotificationManager notificationManager = (NotificationManager) systemService;
        // Importance 2 is IMPORTANCE_LOW, so these notifications arrive without sound. Calling
        // this again with the same id updates the name and description but keeps any importance
        // the user changed.
        NotificationChannel notificationChannel = new NotificationChannel("player_download", context.getString(R.string.player_download_notification_channel_name), 2);
        notificationChannel.setDescription(context.getString(R.string.player_download_notification_channel_desc));
        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * Cancels any id through the shared helper, including the fixed completed, failed and stopped
     * ids.
     */
    public final void requestCancelNotification(int id) {
        DownloadNotificationHelper.cancelNotification(this.context, id);
    }
}
