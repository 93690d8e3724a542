package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs [block] one job at a time (SuspendTaskLambda5 kind 3): [currentJob] holds the running job,
 * and each new job first stops the one it replaced.
 */
class SerialJobRunner(val block: suspend CoroutineScope.() -> Unit) {
    val currentJob: AtomicReference<Job?> = AtomicReference(null)
}
