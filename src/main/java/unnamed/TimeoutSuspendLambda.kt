/*
 * Watches snapshot state through HighlightSnapshot and waits for 100 ms without a newer change.
 * Each settled value then goes to HighlightUpdateJob along with all the inputs.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds

suspend fun collectHighlightUpdates(
    state: HighlightState,
    source: HighlightSource,
    index: Int,
    target: HighlightTarget,
    count: Int,
    handler: HighlightHandler,
    store: HighlightStore,
) {
    // A mutable reference passed to the job and shared by every collected update for the whole
    // collection.
    val latest = Ref.ObjectRef<Any?>()
    // Snapshot changes are debounced by 100 ms before each update runs.
    val changes = FlowOps.debounce(snapshotFlow(HighlightSnapshot(state, source)), 100.milliseconds)
    FlowOps.collectEach(changes, HighlightUpdateJob(state, source, index, target, count, handler, latest, store))
}
