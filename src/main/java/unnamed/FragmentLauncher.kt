/*
 * Callable that puts a fragment of a given class into a container view and returns a
 * FragmentResult. It reuses any fragment already in the container's view id. Otherwise it creates
 * one through the manager's FragmentFactory, gives it the saved state and arguments, and adds it.
 * It then brings the container to the front and passes the fragment to the current contentFactory
 * callback. The result carries the manager, fragment, savedState, scope and a pending-attach flag.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

internal class FragmentLauncher(
    private val fragmentManager: FragmentManager,
    private val target: FragmentContainer,
    private val context: Context,
    private val fragmentClass: Class<*>,
    private val contentFactory: MutableState<(Fragment) -> Unit>,
    private val savedState: MutableState<Fragment.SavedState?>,
    private val arguments: Bundle?,
    private val containerId: Int,
) : (EventResult) -> FragmentResult {
    override fun invoke(scope: EventResult): FragmentResult {
        // Stays false unless the add was committed after state was saved. FragmentResult keeps
        // this ref, so it sees the later reset.
        val postponedAttach = Ref.BooleanRef()
        val viewId = target.containerView().id
        var fragment = fragmentManager.findFragmentById(viewId)
        if (fragment == null) {
            val fragmentFactory = fragmentManager.fragmentFactory
            fragment = fragmentFactory.instantiate(context.classLoader, fragmentClass.name)
            // Saved state and arguments apply only to a newly created fragment, never to a reused
            // one.
            fragment.setInitialSavedState(savedState.value)
            fragment.arguments = arguments

            val transaction = fragmentManager.beginTransaction()
            transaction.setReorderingAllowed(true)
            transaction.add(target.containerView(), fragment, containerId.toString())
            // commitNow throws once state is saved, so the add is committed allowing state loss
            // instead. The flag then stays true until the fragment's first onStart, where the
            // observer removes itself.
            if (fragmentManager.isStateSaved) {
                postponedAttach.element = true
                fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) {
                        postponedAttach.element = false
                        owner.lifecycle.removeObserver(this)
                    }
                })
                transaction.commitAllowingStateLoss()
            } else {
                transaction.commitNow()
            }
        }
        fragmentManager.bringContainerToFront(target.containerView())
        // Reads contentFactory.value on every call, so the latest callback is used, for reused
        // fragments too.
        contentFactory.value.invoke(fragment)
        return FragmentResult(fragmentManager, fragment, savedState, scope, postponedAttach)
    }
}
