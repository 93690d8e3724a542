package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The web page screen's calls on its view model: kind 0 when the page shows ready (the waiting
 * work may go on), 1 when the screen starts (the app's values are handed to the page's cookies
 * again), 2 when it resumes (the page's web view resumes).
 */
class WebViewModelAction(private val viewModel: WebViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.signal.complete(Unit)
            1 -> viewModel.viewModelScope.launch { SuspendActionLambda2(1, viewModel).invoke(this) }
            else -> viewModel.pageState.value?.webView?.onResume()
        }
    }
}
