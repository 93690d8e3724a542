/*
 * Builds the broadcast PendingIntent for the download pause notification action. The intent
 * targets DownloadActionReceiver and carries the action string held in type. The base class's
 * createBroadcast turns it into the PendingIntent.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ralromex.player.ui.app.download.DownloadActionReceiver;

import net.cj.cjhv.gs.tving.R;

public final class DownloadNotificationAction extends BroadcastIntentFactory {

    /**
     * Passes the action string, the value 100 and the label string resource to the base factory.
     */
    public static final DownloadNotificationAction PAUSE = new DownloadNotificationAction("com.ralromex.player.ui.app.ACTION_DOWNLOAD_PAUSE", 100, R.string.player_action_download_notification_pause);

    public DownloadNotificationAction(String str, int i, int i2) {
        super(str, i, i2);
    }

    @Override
    public final PendingIntent createPendingIntent(Context context) {
        Intent intent = new Intent(context, DownloadActionReceiver.class);
        intent.setAction(type);
        return createBroadcast(context, intent);
    }
}
