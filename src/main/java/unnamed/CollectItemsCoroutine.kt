/*
 * Collects changes in snapshot state read from source as a flow and passes each emission to an
 * ItemsCollector that shares a holder starting at EmptyItems. Collection suspends until the
 * coroutine is cancelled.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref

class CollectItemsCoroutine(
    @JvmField val source: ListSource,
    @JvmField val target: StateTarget,
    @JvmField val state: ItemsState
) : suspend (LaunchScope) -> Any? {

    override suspend fun invoke(scope: LaunchScope): Any? {
        val latest = Ref.ObjectRef<Any?>()
        latest.element = EmptyItems
        snapshotFlow(SnapshotReader(source, 8)).collect(ItemsCollector(latest, target, state))
        return Unit
    }
}
