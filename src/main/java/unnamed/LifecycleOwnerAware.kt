package unnamed

import androidx.lifecycle.LifecycleOwner

/** A fragment whose events follow another lifecycle: its host binds the owner it is shown under. */
interface LifecycleOwnerAware {
    val dispatcher: LifecycleHolder

    fun bindLifecycleOwner(owner: LifecycleOwner)
}
