package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref

// Collects snapshots of the source state, keeping the previously seen one
suspend fun collectStateTargets(
    source: FetchState,
    target: StateTarget,
    callback: StateSnapshots
) {
    val previousSnapshot = Ref.ObjectRef<Any>()
    // The EmptySnapshot sentinel means the first collected value is never compared against a real
    // earlier snapshot.
    previousSnapshot.element = EmptySnapshot

    // snapshotFlow emits only when the read value changes, and the collector keeps
    // previousSnapshot up to date between emissions.
    snapshotFlow(FetchStateReader(source, 19)).collect(StateTargetCollector(previousSnapshot, target, callback))
}
