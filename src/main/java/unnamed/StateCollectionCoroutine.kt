/*
 * A suspend function that observes a FetchStateReader snapshot flow and hands each emission to a
 * SelectionCollector.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref

class StateCollectionCoroutine(
    private val source: FetchState,
    private val index: Int,
    private val target: ContentSection,
    private val callback: SelectionCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // value last handed to the collector, starts out unset
        val previous = Ref.ObjectRef<Any>()
        // Boxing the value in a Ref shares one mutable cell with SelectionCollector across
        // emissions.
        previous.element = Unset
        snapshotFlow(FetchStateReader(source, 25))
            .collect(SelectionCollector(previous, index, target, callback))
    }
}
