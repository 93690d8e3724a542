package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collector that cancels and joins the previously launched job,
 * then launches [block] undispatched for each new value.
 */
class LaunchingCollector<T>(
    val jobRef: Ref.ObjectRef<Job?>,
    val scope: CoroutineScope,
    val block: suspend (T) -> Unit,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // jobRef is shared across emits, so it always holds the job from the previous value.
        val oldJob = jobRef.element
        if (oldJob != null) {
            oldJob.cancel(BoardRefresh())
            // Joining waits until the old block has finished cancelling, so two blocks never run
            // at once.
            oldJob.join()
        }

        // Undispatched start runs block in this frame up to its first suspension before emit
        // returns.
        jobRef.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            block(value)
        }
    }
}
