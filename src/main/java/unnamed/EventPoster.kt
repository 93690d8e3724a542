package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/** Events for a tab that collects them when it is shown; each is held until collected once. */
class EventPoster { private val channel = Channel<Any>(Channel.BUFFERED); val flow = channel.receiveAsFlow(); fun post(event: Any) { channel.trySend(event) } }
