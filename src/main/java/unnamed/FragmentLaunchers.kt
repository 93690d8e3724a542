package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job

/** Starts a compiled suspend lambda in a fragment's view lifecycle scope, so it ends with the fragment's view. */
object FragmentLaunchers {
    @JvmStatic
    fun launchOnViewLifecycle(fragment: Fragment, block: Any): Job =
        CoroutineLauncher.launch(fragment.viewLifecycleOwner.lifecycleScope, block = block)
}
