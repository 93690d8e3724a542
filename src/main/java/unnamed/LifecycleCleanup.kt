package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Takes an activity's modal-flow session off the [store] when the activity is destroyed
 * (ButtonHelper.registerModalFlow adds it to the activity's lifecycle).
 */
class LifecycleCleanup(
    val kind: Int,
    val store: ModalFlowManager,
    val session: ModalSession,
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        store.removeSession(session)
        owner.lifecycle.removeObserver(this)
    }
}
