/*
 * A one-argument callback that casts its argument to the sink type picked by variant and delivers
 * data taken from the stored payload.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class DispatchLambda(
    private val payload: Payload,
    private val variant: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (variant) {
            // Object payloads go through MessageBusScope.publishIdWithFallback and fill the first
            // deliver argument, while value payloads fill the second; a payload or argument of
            // another type throws ClassCastException.
            0 -> (p1 as ActionSink).deliver(MessageBusScope.publishIdWithFallback((payload as ObjectPayload).data), null)
            1 -> (p1 as ActionSink).deliver(null, (payload as ValuePayload).value)
            2 -> (p1 as ItemSink).deliver(null)
            3 -> (p1 as ActionSink).deliver(MessageBusScope.publishIdWithFallback((payload as ObjectPayload).data), null)
            4 -> (p1 as ActionSink).deliver(null, (payload as ValuePayload).value)
            5 -> (p1 as ValueSink).deliver((payload as ValuePayload).value)
            6 -> (p1 as ValueSink).deliver((payload as ValuePayload).value)
            7 -> (p1 as ValueSink).deliver((payload as ValuePayload).value)
            else -> (p1 as ListBinder).bind(null, (payload as ValuePayload).value)
        }
    }
}
