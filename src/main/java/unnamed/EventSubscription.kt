package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * A listener to install on an [EventHost] with the events it is then fed: RemoteCallContinuation
 * kind 19 installs [listener], replays what the placeholder saw, and collects [events].
 */
class EventSubscription(val listener: HostEventListener, val events: Flow<Any?>)
