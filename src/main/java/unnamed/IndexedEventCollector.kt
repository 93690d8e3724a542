package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Hands each collected event to [target] with [index]. */
class IndexedEventCollector(private val index: Int, private val target: IndexedEventTarget) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = target.onIndexedEvent(index, value)
}
