/*
 * Connects DownloadHelper's callback to a suspending caller: success and IO failure both resume
 * with a Resource value, not an exception.
 */
package unnamed

import androidx.media3.exoplayer.offline.DownloadHelper
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes [continuation] with the outcome of a DownloadHelper's preparation. */
class PrepareCallback(val continuation: CancellableContinuation<Resource>) : DownloadHelper.Callback {
    override fun onPrepared(helper: DownloadHelper, tracksInfoAvailable: Boolean) {
        // The isActive check skips a continuation that was cancelled or already resumed.
        if (continuation.isActive) continuation.resume(ResourceSuccess(helper))
    }

    override fun onPrepareError(helper: DownloadHelper, e: IOException) {
        if (continuation.isActive) continuation.resume(ResourceError(e))
    }
}
