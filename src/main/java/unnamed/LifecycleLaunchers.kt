// Coroutine launchers of the screens: a compiled suspend block in the owner's lifecycle scope once the owner is created (a
// fragment's collectors set up at its construction start when it has its context), or a block repeated while the fragment's
// view is started.
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
fun LifecycleOwner.launchInLifecycle(block: Function2<*, *, *>): Job =
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.CREATED) { (block as suspend CoroutineScope.() -> Unit).invoke(this) } }

fun Fragment.repeatOnStarted(block: suspend CoroutineScope.() -> Unit): Job = repeatOnViewLifecycle(block = block)

/** The block repeated while the fragment's view is at least in [state] (started unless told). */
fun Fragment.repeatOnViewLifecycle(state: Lifecycle.State = Lifecycle.State.STARTED, block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launch { viewLifecycleOwner.repeatOnLifecycle(state, block) }

/** The same launch for a plain suspend block. */
@JvmName("launchSuspendInLifecycle")
fun LifecycleOwner.launchInLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.CREATED, block) }
