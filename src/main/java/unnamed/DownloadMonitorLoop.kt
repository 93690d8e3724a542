package unnamed

import com.ralromex.player.core.data.download.TvingDownloadService
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DownloadMonitorLoop(
    private val service: TvingDownloadService,
) {

    // Repeats once per second while the scope is active and the service check does not pass yet.
    suspend fun run(scope: CoroutineScope2) {
        while (true) {
            val active = ClipModifiers.isScopeActive(scope)
            // Checked before updating, so an inactive scope or a finished download ends the loop
            // without another in-loop update.
            if (!active || service.downloadManager.isFinished())
                break
            TvingDownloadService.updateNotification2(service)
            val durationCompanion = Duration.Companion
            val interval = 1.toDuration(DurationUnit.SECONDS)
            Delay.delay(interval)
        }
        // One final update after exit keeps the notification current whether the loop ended by
        // cancellation or completion.
        TvingDownloadService.updateNotification2(service)
    }
}
