package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * A screen's event owner: its lifecycle follows the lifecycle it is attached to (the screen's, then
 * the owner a child binds), so observers added to it stop with that screen. [callbacks] are the
 * screen's own actions (a tab re-selection runs them).
 */
class LifecycleHolder : LifecycleOwner {
    @JvmField val registry = LifecycleRegistry(this)
    @JvmField var source: Lifecycle? = null
    val callbacks: MutableList<() -> Unit> = mutableListOf()

    override val lifecycle: Lifecycle get() = registry

    // A destroyed holder stays destroyed, and the source's INITIALIZED state is not copied.
    private val follower = LifecycleEventObserver { owner, _ ->
        val state = owner.lifecycle.currentState
        if (registry.currentState != Lifecycle.State.DESTROYED && state != Lifecycle.State.INITIALIZED) registry.currentState = state
    }

    fun attach(lifecycle: Lifecycle) {
        source?.removeObserver(follower)
        source = lifecycle
        lifecycle.addObserver(follower)
    }

    fun bind(owner: LifecycleOwner) = attach(owner.lifecycle)

    fun observe(owner: LifecycleOwner) = attach(owner.lifecycle)
}
