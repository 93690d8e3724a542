package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

// Observes the snapshot state read by flowSource and hands every change to the launching collector
private suspend fun <T> CoroutineScope.collectFlowContinuation(flowSource: () -> T, action: suspend (T) -> Unit) {
    // The job holder is shared with the collector so that each new value can replace the job
    // started for the previous one.
    val ref = Ref.ObjectRef<Job?>()
    snapshotFlow(flowSource).collect(LaunchingCollector(ref, this, action))
}
