package unnamed

import kotlinx.coroutines.CoroutineScope

/** Reports why a download failed, in its own scope. */
interface FailureReporter {
    val scope: CoroutineScope
    suspend fun report(reason: FailureReason)
}
