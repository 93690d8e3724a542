package unnamed

/**
 * GuardedForwarder — forwards a two-argument payload to [sink] only while this
 * forwarder is the one currently held by [stateHolder].
 */
class GuardedForwarder(
    val stateHolder: TokenHolder,
    val sink: ValueSink,
) {

    /** Passes both values to [sink] if [stateHolder] still holds this forwarder as pending. */
    fun forward(first: TextSpan, second: TextSpan) {
        val current = stateHolder.pending.get()
        // Calls from a forwarder that is no longer held as pending are dropped.
        if (current == this) {
            sink.accept(first, second)
        }
    }
}
