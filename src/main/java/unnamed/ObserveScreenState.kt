package unnamed

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/** Hands each screen state to onChange while owner is started. */
fun androidx.fragment.app.FragmentActivity.observeScreenState(onChange: ((ScreenState) -> Unit)?, provider: ScreenStateProvider) =
    lifecycleScope.launch { repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) { provider.state.collect { onChange?.invoke(it) } } }
