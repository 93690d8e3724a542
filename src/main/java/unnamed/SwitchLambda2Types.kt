package unnamed

import kotlinx.coroutines.channels.Channel

/** A value to be completed once (SwitchLambda case 6 completes it with null): the coroutines deferred. */
typealias ValueSpanHolder = kotlinx.coroutines.CompletableDeferred<Any?>

/** A resource that is closed when its owner is done (SwitchLambda case 25). */
typealias CloseableResource = java.io.Closeable

/** Remembers the last view target a gesture hit (SwitchLambda case 7 stores it). */
class ViewCache {
    internal var target: ViewTarget? = null
}

/**
 * A shared flow's sending side over a coroutines channel; SwitchLambda case 11 closes it when the
 * collector completes.
 */
class SharedFlowSender(capacity: Int = Channel.BUFFERED) {
    val channel = SenderChannel(Channel(capacity))
}

/** A channel that is either closed (pending elements still delivered) or cancelled (dropped). */
class SenderChannel(val delegate: Channel<Any?>) {
    fun close(cause: Throwable?, cancel: Boolean): Boolean =
        if (cancel) {
            delegate.cancel(cause?.let { kotlinx.coroutines.CancellationException(it.message, it) })
            true
        } else {
            delegate.close(cause)
        }
}

/**
 * A channel's holder with a resource made on first use. SwitchLambda case 25 (the holder's
 * completion) reports a failure to [events] and closes the resource if it was made.
 */
class ChannelHolder(
    val channel: Any?,
    val lazyResource: Lazy<Any?>,
    val events: ResultEvents = ResultEvents(),
)

/** The results a holder reports, kept in a coroutines channel for its reader. */
class ResultEvents {
    val channel = Channel<ResultWrapper>(Channel.UNLIMITED)

    fun send(result: ResultWrapper) {
        channel.trySend(result)
    }
}
