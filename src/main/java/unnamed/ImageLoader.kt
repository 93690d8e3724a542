package unnamed

import androidx.lifecycle.Lifecycle

/**
 * An image load that follows its owner's lifecycle (LifecycleObserver kind 4 hands it each new
 * [lifecycleState] and calls [refresh]): [load] runs on refresh while the owner is at least
 * STARTED, so a load that was held back while stopped runs once the owner starts again.
 */
class ImageLoader(private val load: () -> Unit) {
    @JvmField
    var lifecycleState: Lifecycle.State = Lifecycle.State.INITIALIZED

    fun refresh() {
        if (lifecycleState.isAtLeast(Lifecycle.State.STARTED)) {
            load()
        }
    }
}
