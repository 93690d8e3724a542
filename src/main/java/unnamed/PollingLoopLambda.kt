/*
 * Suspend block that calls updateProgressEvent once a second while the scope is active and the
 * download manager is not idle.
 */
package unnamed

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PollingLoopLambda(
    val downloadManagerImpl: DownloadManagerImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Refresh progress once a second until the download manager is idle
        while (scope.isActive && !downloadManagerImpl.downloadManager.isIdle()) {
            downloadManagerImpl.updateProgressEvent()
            delay(1.seconds)
        }
        // Runs after the loop ends, so the final state is still reported.
        downloadManagerImpl.updateProgressEvent()
    }
}
