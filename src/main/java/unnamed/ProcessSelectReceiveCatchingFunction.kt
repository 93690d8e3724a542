/*
 * Adapts BufferedChannelCore's processResultSelectReceiveCatching into a three-argument select
 * processor. It wraps the third argument in a ChannelResultHolder, replacing the CLOSED marker
 * with a closed result that carries the channel's close cause.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

object ProcessSelectReceiveCatchingFunction : FunctionReferenceImpl(
    3,
    BufferedChannelCore::class.java,
    "processResultSelectReceiveCatching",
    "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
    0
), SelectResultProcessor {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val channel = p1 as BufferedChannelCore<*>
        // The second argument is not used.
        var result = p3
        // A closed channel is reported as a closed result carrying the close cause
        if (result === ChannelSymbols.CLOSED) {
            result = ClosedChannelResult(channel.closeCause)
        }
        return ChannelResultHolder(result)
    }
}
