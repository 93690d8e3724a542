package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The web view model's start task (ProfileUpdater's init, kind 0): each new safe-area inset of the
 * screen pushes the web view values again, so the page's store keeps the current insets.
 */
class StartupTask(
    private val viewModel: ProfileUpdater,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.safeAreaInsets.state.collect { viewModel.updateWebViewValues() }
    }
}
