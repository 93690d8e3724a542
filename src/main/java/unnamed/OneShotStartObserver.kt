/*
 * On the first onStart, clears the shared startedFlag and removes itself from the fragment's
 * lifecycle.
 */
package unnamed

import kotlin.jvm.internal.Ref

class OneShotStartObserver(
    val startedFlag: Ref.BooleanRef,
    val fragment: androidx.fragment.app.Fragment
) : DestroyObserver {
    override fun onStart(owner: androidx.lifecycle.LifecycleOwner) {
        startedFlag.element = false
        fragment.lifecycle.removeObserver(this)
    }
}
