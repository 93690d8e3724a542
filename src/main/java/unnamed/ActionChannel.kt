package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** Carries the actions a view model dispatches to the screen that collects [actions]. */
class ActionChannel {
    private val channel = Channel<Any>(Channel.UNLIMITED)

    val actions: Flow<Any> = channel.receiveAsFlow()

    val dispatcher: MessageDispatcher = MessageDispatcher { channel.trySend(it) }
}
