package unnamed

import com.ralromex.core.webkit.js.model.toWebUiType
import com.ralromex.core.webkit.js.onChangedUiType
import com.ralromex.core.webkit.js.onViewAttached

/**
 * Drives the KBO web fragment's consent and web view state from collected flow values; holds the
 * fragment and touches its views directly.
 */
class KboWebStateCollector(private val f: KboWebFragment) {

    suspend fun collectConsent(action: ConsentAction) {
        val parentFm = f.parentFragmentManager
        // Only the topmost KBO web fragment reacts.
        if (parentFm.fragments.lastOrNull { it is KboWebFragment } == f) {
            when (action) {
                // Accepting consent passes false and cancelling passes true, so the flag is the
                // inverse of acceptance.
                ConsentAction.Accept -> f.webViewModel.updateConsent(false)
                ConsentAction.Cancel -> f.webViewModel.updateConsent(true)
                ConsentAction.None -> Unit
            }
        }
    }

    suspend fun collectWebViewState(state: WebViewUiState) {
        // The error layout holder keeps the fail layout second and its retry button third.
        val failLayout = f.kboWebBinding.errorLayout.second as android.view.View
        val retry = f.kboWebBinding.errorLayout.third as android.view.View
        when (state) {
            // Exactly one of progress bar, web view and fail layout is shown for each state.
            WebViewLoadingState -> {
                f.kboWebBinding.progressBar.visibility = android.view.View.VISIBLE
                f.webView?.visibility = android.view.View.GONE
                failLayout.visibility = android.view.View.GONE
            }
            is StreamingSource -> {
                f.kboWebBinding.progressBar.visibility = android.view.View.GONE
                f.webView?.visibility = android.view.View.VISIBLE
                failLayout.visibility = android.view.View.GONE
                // On success the retry button gets the retry listener; the error state below sets
                // the same listener, so a retry always loads the sports url with the app headers.
                retry.setOnClickListener(KboWebRetryClickListener(f))
                // The page is told the current screen layout type before it is marked attached.
                f.webView?.onChangedUiType(f.screenStateProvider.screenState.value.toWebUiType())
                f.webView?.onViewAttached(true)
            }
            is WebViewErrorState -> {
                f.kboWebBinding.progressBar.visibility = android.view.View.GONE
                f.webView?.visibility = android.view.View.GONE
                failLayout.visibility = android.view.View.VISIBLE
                retry.setOnClickListener(KboWebRetryClickListener(f))
            }
        }
    }
}

/** The user's answer to the KBO web tab's consent prompt. */
enum class ConsentAction { Accept, Cancel, None }

/** Retry after a failed load: loads the sports url again with the app headers. */
class KboWebRetryClickListener(private val f: KboWebFragment) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        f.webView?.loadUrl(f.webViewModel.sportsUrl, f.webViewModel.headerProvider.buildAppHeaders())
    }
}

/** Reloads the page the web view shows. */
class KboWebReloadListener(private val f: KboWebFragment) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        f.webView?.reload()
    }
}
