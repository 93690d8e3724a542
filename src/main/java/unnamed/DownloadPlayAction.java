/*
 * A download notification play action, labelled by a fixed string resource, that hands out a
 * PendingIntent supplied when it is built.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;

import net.cj.cjhv.gs.tving.R;

public final class DownloadPlayAction extends PendingIntentFactory {
    public final PendingIntent pendingIntent;

    public DownloadPlayAction(PendingIntent pendingIntent) {
        super(R.string.player_action_download_notification_play);
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final PendingIntent createPendingIntent(Context context) {
        // The context is ignored, so each call returns the same PendingIntent object given to the
        // constructor.
        return this.pendingIntent;
    }
}
