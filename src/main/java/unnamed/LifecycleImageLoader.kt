package unnamed

import androidx.lifecycle.Lifecycle

/**
 * An image load that follows its owner's lifecycle (LifecycleObserver kind 4 hands it each new
 * [lifecycleState] and calls [refresh]): [load] runs on refresh while the owner is at least
 * STARTED, so a load that was held back while stopped runs once the owner starts again.
 * (ActionDisposable's kind 4 sets the same state, as [state], to DESTROYED when it detaches.)
 */
class LifecycleImageLoader(private val load: () -> Unit) {
    @JvmField
    var lifecycleState: Lifecycle.State = Lifecycle.State.INITIALIZED

    var state: Lifecycle.State
        get() = lifecycleState
        set(value) {
            lifecycleState = value
        }

    fun refresh() {
        if (lifecycleState.isAtLeast(Lifecycle.State.STARTED)) {
            load()
        }
    }
}
