package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** Runs [block] once for each view of this fragment, in that view's lifecycle scope (so it ends with the view). */
fun androidx.fragment.app.Fragment.launchOnViewLifecycle(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) {
    viewLifecycleOwnerLiveData.observe(this) { owner ->
        owner?.lifecycleScope?.launch(block = block)
    }
}
