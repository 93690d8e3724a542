/*
 * Wraps a CoroutineWorker's doWork as a suspend block; the foreground-info block always fails with
 * IllegalStateException when run.
 */
package unnamed

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import kotlinx.coroutines.CoroutineScope

// Foreground info is not provided by default
internal fun CoroutineWorker.foregroundInfoBlock(): suspend CoroutineScope.() -> Nothing = {
    error("Not implemented")
}

internal fun CoroutineWorker.doWorkBlock(): suspend CoroutineScope.() -> ListenableWorker.Result = {
    doWork()
}
