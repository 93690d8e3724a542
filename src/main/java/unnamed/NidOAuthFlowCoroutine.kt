package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralromex.core.webkit.js.onBackground
import com.ralromex.core.webkit.js.onForeground
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/**
 * The web page screen's effects: kind 13 tells the page (a WebViewModel, [first]) when the screen's
 * lifecycle ([second]) comes to the foreground and leaves it; kind 14 scrolls the page (of the
 * WebViewModel [second]) back to its top when the current bottom tab is selected again ([first]).
 */
class NidOAuthFlowCoroutine(
    private val first: Any?,
    private val second: Any?,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            13 -> {
                val viewModel = first as WebViewModel
                (second as Lifecycle).repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.pageState.value?.webView?.onForeground()
                    try {
                        awaitCancellation()
                    } finally {
                        viewModel.pageState.value?.webView?.onBackground()
                    }
                }
            }
            14 -> {
                val viewModel = second as WebViewModel
                (first as TabReselectHolder).events.collect {
                    viewModel.pageState.value?.webView?.scrollTo(0, 0)
                }
            }
            else -> throw IllegalStateException("no coroutine body of kind $kind")
        }
    }
}
