package unnamed

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs a fragment's collectors while its view is started, restarting them each time it starts again. */
object ScopeLauncher {
    fun launch(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job = fragment.repeatOnViewLifecycle(block = block)
}
