package unnamed

import kotlinx.coroutines.channels.ProducerScope

/** Collectors of the compiled producers; kind 0 sends each value into [producer]. */
class ProducerCollectors(private val producer: ProducerScope<Any?>, private val kind: Int) :
    kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) producer.send(value)
    }
}
