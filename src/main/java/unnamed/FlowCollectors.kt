package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector

// What SuspendTaskRunner's cases 14, 15, 24, 25 and its last case build: the player menu's load,
// content and action jobs, the stores they read, the lifecycle forwarder and the user info collector.

/** Hands a lifecycle's states to [listener] (kind 14): at least STARTED starts it, below that stops it; this collector is the handler it is given. */
class FlowCollectors(val listener: LifecycleListener, val kind: Int) : FlowCollector<Lifecycle.State>, LifecycleHandler {
    var started = false

    override suspend fun emit(value: Lifecycle.State) {
        if (value.isAtLeast(Lifecycle.State.STARTED)) listener.onStart(this) else listener.onStop(this)
    }

    override fun onStart() { started = true }
    override fun onStop() { started = false }
    override fun onDestroy() { started = false }
}
