package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.ralromex.player.ui.app.download.DownloadActionReceiver
import net.cj.cjhv.gs.tving.R

/**
 * The notification's resume button: a broadcast to the download action receiver that resumes
 * [mediaCode]; [isFailed] asks it to clear the failure notification as well.
 */
class DownloadResumeNotificationAction(val mediaCode: String, val isFailed: Boolean) :
    BroadcastIntentFactory("com.ralromex.player.ui.app.ACTION_DOWNLOAD_RESUME", 101, R.string.player_action_download_resume) {

    override fun createPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, DownloadActionReceiver::class.java)
            .setAction(type)
            .putExtra(DownloadActionReceiver.EXTRA_MEDIA_CODE, mediaCode)
            .putExtra(DownloadActionReceiver.EXTRA_IS_FAILED, isFailed)
        return createBroadcast(context, intent)
    }
}
