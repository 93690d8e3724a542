package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.ralromex.player.ui.app.download.DownloadActionReceiver
import net.cj.cjhv.gs.tving.R

/** The failed notification's remove button: a broadcast to the download action receiver that removes [mediaCode]. */
class DownloadRemoveNotificationAction(val mediaCode: String) :
    BroadcastIntentFactory(DownloadNotifier.ACTION_DELETE_DOWNLOAD, 102, R.string.player_action_download_remove) {

    override fun createPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, DownloadActionReceiver::class.java)
            .setAction(type)
            .putExtra(DownloadActionReceiver.EXTRA_MEDIA_CODE, mediaCode)
        return createBroadcast(context, intent)
    }
}
