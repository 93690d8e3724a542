package unnamed

import kotlinx.coroutines.channels.Channel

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
