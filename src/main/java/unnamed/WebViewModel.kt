package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralromex.core.webkit.js.CommonJsEventInterface
import com.ralromex.core.webkit.js.WebViewJavascriptManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The Compose web page screen (WebViewRoute): the page at the "KEY_WEB_VIEW_URI" argument, the web
 * view bundle that shows it, its load state (as the bundle's client reports it) and progress, and
 * the profile the page selects.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class WebViewModel(
    savedStateHandle: SavedStateHandle,
    urlChecker: CheckWhiteListUseCase,
    val screenState: ProfileStore,
    val analyticsTracker: AnalyticsTracker,
    val loader: KeywordLoader,
    val updater: WebValuesUpdater,
) : ViewModel() {
    val url: String = savedStateHandle.get<String>("KEY_WEB_VIEW_URI").orEmpty()

    /** A page off the allowed-url list, or one that cannot be checked, is not shown. */
    @JvmField val isWhitelisted: Boolean = urlChecker.isUrlWhitelisted(url).getOrDefault(false)

    val webViewState = MutableStateFlow<WebViewBundle?>(null)
    @JvmField val pageState: StateFlow<WebViewBundle?> = webViewState.asStateFlow()

    @JvmField val uiState: StateFlow<WebViewUiState> = webViewState
        .flatMapLatest { it?.uiStateClient?.errorState ?: flowOf(WebViewState.PageLoading) }
        .map { state ->
            when (state) {
                WebViewState.PageLoading -> WebViewLoadingState
                WebViewState.FirstCommit, WebViewState.PageCommitted -> WebViewReadyState
                is WebViewState.Error -> WebViewErrorState(state.error)
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, WebViewLoadingState)

    /** What the page tells the app through its JavaScript bridge. */
    val appToWebInterface = AppToWebInterface()

    /** The page's load progress, 0 to 100. */
    @JvmField val progressState = MutableStateFlow(0)

    /** Whether the page is scrolled away from its top. */
    val isScrolled = MutableStateFlow(false)

    /** Completes once the page's first url has been loaded. */
    val signal = CompletableDeferred<Unit>()

    /** The page's url; a key goes after it as one more path segment. */
    fun getWebViewUrl(key: String = ""): String =
        if (key.isEmpty()) url else Uri.parse(url).buildUpon().appendPath(key).build().toString()

    /**
     * Builds the page's web view once, in the application context of [context]: the common bridge registered under
     * its name, the client that reports the load state, the chrome client that reports the load
     * progress; then loads the page's url.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun openPage(context: Context) {
        if (webViewState.value != null) return
        val webView = WebView(context.applicationContext)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        val client = WebViewClientImpl()
        webView.webViewClient = client
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressState.value = newProgress
            }
        }
        val bridge = CommonJsEventInterface()
        val javascriptManager = WebViewJavascriptManager()
        javascriptManager.addJavascriptInterface(webView, bridge, bridge.bridgeName)
        webViewState.value = WebViewBundle(url, webView, bridge, client, javascriptManager)
        webView.loadUrl(url)
    }

    fun refresh() {
        webViewState.value?.webView?.reload()
    }

    override fun onCleared() {
        webViewState.value?.webView?.destroy()
        webViewState.value = null
        super.onCleared()
    }

    fun updateScrollPosition(scrolled: Boolean) {
        isScrolled.value = scrolled
    }

    /** The profile the page chose is stored: the page loads again under it. */
    fun loadPageAfterProfileInit() {
        webViewState.value?.webView?.loadUrl(url)
    }

    /** Loads the page's url in its web view, then lets the waiting work go on. */
    fun emitFirstUrl(initComplete: () -> Unit) {
        webViewState.value?.webView?.loadUrl(url)
        signal.complete(Unit)
        initComplete()
    }
}
