package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Forwards each collected event to [receiver] with [scope]. */
class ScopedEventForwarder(private val receiver: EventReceiver, private val scope: CoroutineScope) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        receiver.onEvent(scope, value)
    }
}
