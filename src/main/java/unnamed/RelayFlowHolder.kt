package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * A flow with the two steps AdRequestCoroutine 2 applies to it: [transform] maps each non-null value,
 * [follow] turns the mapped value into the flow that is relayed until the next value arrives.
 */
class RelayFlowHolder(
    val flow: Flow<Any?>,
    val transform: suspend (Any?) -> Any? = { it },
    val follow: (Any?) -> Flow<Any?> = { flowOf(it) },
) {
    /** IndexedThunk case 11's form: the signal channel it sends to; its flow is the channel's signals. */
    constructor(channel: SignalChannel) : this(channel.events) {
        this.channel = channel
    }

    @JvmField
    var channel: SignalChannel = SignalChannel()
}
