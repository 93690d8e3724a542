package unnamed

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.ralromex.player.core.data.download.SendWatchLogWorker
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/**
 * Starts the upload of the watch logs that offline playback wrote, once a network is there: SendWatchLogWorker, which sends the
 * waiting files one after another and deletes each that the log API took (the send that OfflineDownloadWatchLogWorker's compiled
 * collector makes).
 */
class DownloadWatchLogCollector(private val context: Context) {
    fun startWatchLogWorker() {
        val request = OneTimeWorkRequest.Builder(SendWatchLogWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork("OfflineDownloadWatchLog", ExistingWorkPolicy.KEEP, request)
    }
}

val MainActivity.downloadWatchLogCollector: DownloadWatchLogCollector get() = DownloadWatchLogCollector(applicationContext)
