package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The download manager's work once it is idle (DownloadSuspendLambda's last case, kind 1): the next queued media starts and the service refreshes, as onIdle does. */
class DownloadManagerBlock(
    private val manager: DownloadManagerImpl,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.updateNext()
        manager.refresh()
    }
}
