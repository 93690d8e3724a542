/*
 * Maps WebView load states, plus media and player-state flows, onto the owner fragment's views.
 * onWebViewState switches progress bar and WebView visibility for each state. launchCollectors
 * starts three coroutines in the given scope that pass each new media entity to
 * owner.invalidateViews and each player state change to owner.runPlayerStateDelegates.
 */
package unnamed

import android.webkit.WebView
import android.widget.ProgressBar
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class KboWebStateObserver(
    private val owner: KboPlayerFragment
) {

    /**
     * Observes the state of the WebView.
     *
     * @param state The current UI state of the WebView.
     */
    suspend fun onWebViewState(state: WebViewUiState) {
        val binding = owner.kboWebBinding

        when (state) {
            // Invisible rather than gone keeps the WebView's layout space while the bar shows.
            WebViewLoadingState -> {
                (binding.progressBar as ProgressBar).isVisible = true
                (binding.webView as WebView).isInvisible = true
            }

            is StreamingSource -> {
                // Web 로딩 성공
                (binding.progressBar as ProgressBar).isGone = true
                (binding.webView as WebView).isVisible = true
            }

            is WebViewErrorState -> {
                // Web 로딩 오류
                (binding.progressBar as ProgressBar).isGone = true
                (binding.webView as WebView).isInvisible = true
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Starts the three collectors of the owner in the given scope.
    fun launchCollectors(scope: CoroutineScope) {
        // Each collector gets its own launch because collectLatest suspends until its flow ends.
        scope.launch {
            // collectLatest cancels an unfinished invalidateViews call when a newer item arrives.
            broadcastMediaFlow.collectLatest {
                owner.invalidateViews(it.entity)
            }
        }

        scope.launch {
            playerMediaFlow.collectLatest {
                owner.invalidateViews(it.entity)
            }
        }

        scope.launch {
            playerEventListeners.onPlayerStateChanged
                .collectLatest(owner::runPlayerStateDelegates)
        }
    }
}
