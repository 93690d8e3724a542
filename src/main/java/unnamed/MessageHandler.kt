package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Holds the one-line messages (errors, notices) that a live screen shows; the screen collects
 * [messages] and shows each one.
 */
class MessageHandler {

    private val pending = MutableSharedFlow<String>(extraBufferCapacity = 16)

    val messages: SharedFlow<String> = pending

    /** Queues [message] for the screen; false when the buffer is full and it was dropped. */
    fun show(message: String): Boolean = pending.tryEmit(message)

    companion object {
        /** The error callbacks' entry: shows [error] through [handler]. */
        @JvmStatic
        fun handle(handler: MessageHandler, error: String): Boolean = handler.show(error)
    }
}
