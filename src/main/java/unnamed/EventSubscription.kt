package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * A listener to install on an [EventHost] with the events it is then fed: RemoteCallContinuation
 * kind 19 installs [listener], replays what the placeholder saw, and collects [events].
 */
class EventSubscription(val listener: HostEventListener, val events: Flow<Any?>)

/**
 * The host's listener until the real one is set: it records whether start and resume were
 * called, so that kind 19 can replay them on the real listener.
 */
class PendingEventListener : HostEventListener {
    var started: Boolean = false
    var resumed: Boolean = false

    override fun onStart() {
        started = true
    }

    override fun onResume() {
        resumed = true
    }
}
