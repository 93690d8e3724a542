package unnamed

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.core.webkit.js.UniversalWebToAppInterface
import com.ralromex.core.webkit.js.onBackground
import com.ralromex.core.webkit.js.onForeground
import com.ralromex.core.webkit.js.onViewAppear
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The KBO web tab: the page's url (the "KEY_SPORTS_URL" argument, else the sports page), the web
 * view that shows it (the preloaded one for that url when there is one), the page's bridge and
 * the requests it sends, and the page's foreground and visibility notices.
 */
class KboWebViewModel(
    context: Context,
    savedState: SavedStateHandle,
    private val urlChecker: CheckWhiteListUseCase,
    val preloadCache: WebViewPreloadManager,
    val headerProvider: SessionStore,
    webUrlBuilder: WebUrlBuilder,
) : ViewModel() {

    val sportsUrl: String =
        savedState.get<String>("KEY_SPORTS_URL")?.takeIf { it.isNotEmpty() }
            ?: runCatching { webUrlBuilder.buildWebUrl(WebViewUrlType.Sports) }.getOrNull().orEmpty()

    val webViewState: StateFlow<WebViewModelHolder?> = MutableStateFlow(
        preloadCache.preloadedWebViews[sportsUrl] ?: WebViewModelHolder(android.webkit.WebView(context).apply { settings.javaScriptEnabled = true })
    )

    /** The page's bridge, which the tab registers on its web view under the bridge's name. */
    val jsEventInterface = UniversalWebToAppInterface()

    /** The page's requests through [jsEventInterface], passed on to the tab's view while it shows. */
    val webEvents = MutableSharedFlow<Any>()

    /** Whether the user cancelled (true) or accepted (false) the tab's consent prompt. */
    val consentCancelled = MutableStateFlow(false)

    fun updateConsent(cancelled: Boolean) {
        consentCancelled.value = cancelled
    }

    init {
        // The bridge's flow may be collected only once, so the view model reads it for its whole
        // life and the tab's views, which come and go, read webEvents.
        viewModelScope.launch {
            jsEventInterface.webJsEventFlow.collect { webEvents.emit(it) }
        }
    }

    /** A url that the allowed-url list does not hold, or that cannot be checked, is invalid. */
    fun isInvalidUrl(url: String): Boolean = !urlChecker.isUrlWhitelisted(url).getOrDefault(false)

    /** The tab came to the foreground (started) or left it (stopped). */
    fun setActive(active: Boolean) {
        val webView = webViewState.value?.webView ?: return
        if (active) webView.onForeground() else webView.onBackground()
    }

    /** The tab was shown again after being hidden. */
    fun setVisible(visible: Boolean) {
        if (visible) webViewState.value?.webView?.onViewAppear()
    }

    override fun onCleared() {
        // Cached WebViews are shared and must not be destroyed here; only one created outside the
        // preload cache is torn down with this view model.
        if (!preloadCache.preloadedWebViews.containsKey(sportsUrl)) webViewState.value?.webView?.destroy()
        super.onCleared()
    }
}
