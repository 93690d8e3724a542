/*
 * Hosts a web page in a WebView and shares the activity's state and helpers with the view client,
 * chrome client and JavaScript bridge, each of which is handed this activity at creation. onCreate
 * reads the setURL, setPage and setTitle extras, enables JavaScript and DOM storage, attaches the
 * clients and the bridge, then loads the URL. System back walks the WebView history first and only
 * then calls finishPage; the toolbar arrows only move through history. The companion holds static
 * helpers, such as query parsing and alert building, that instance methods forward to.
 */
package com.ralromex.web.legacy

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.ralromex.logger.TvingLog
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityScaleupWebBinding
import javax.inject.Inject
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.presentation.root.MainActivity
import unnamed.AccountRepository
import unnamed.ActivityDialogs
import unnamed.AppsFlyerSource
import unnamed.AuthStateManager
import unnamed.BillingWebBridge
import unnamed.GetProfileInfoUseCase
import unnamed.GetWebViewDomainUrlUseCase
import unnamed.ModalFlowManager
import unnamed.PreferenceStore
import unnamed.ProfileImageFetcher
import unnamed.ProfileUpdater
import unnamed.ScaleupWebChromeClient
import unnamed.ScaleupWebViewClient
import unnamed.ScreenStateProvider
import unnamed.WebRepository
import unnamed.WindowInsetsStateProvider

/** The legacy web container (one class with view.scaleup's copy): shows setURL under setTitle, runs the purchase, card and identity flows of its page type, and returns to the main screen when a page opened from the start or a deep link closes. */
@AndroidEntryPoint
class ScaleupWebActivity : Hilt_ScaleupWebActivity() {
    @Inject lateinit var preferenceStore: PreferenceStore
    @Inject lateinit var appsFlyerSource: AppsFlyerSource
    @Inject lateinit var webBridgeActionHandler: BillingWebBridge
    @Inject lateinit var accountRepository: AccountRepository
    @JvmField var webStateHolder: Any? = null
    @JvmField var javascriptManager: Any? = null
    @JvmField var webSettings: Any? = null
    @Inject lateinit var webRepository: WebRepository
    @Inject lateinit var profileImageFetcher: ProfileImageFetcher
    @Inject lateinit var windowInsetsStateProvider: WindowInsetsStateProvider
    @Inject lateinit var screenStateProvider: ScreenStateProvider
    @Inject lateinit var modalFlowManager: ModalFlowManager
    @Inject lateinit var authStateManager: AuthStateManager
    /** Fetches the profile a token selects (the profile refresh after a page closes). */
    lateinit var getProfileUseCase: GetProfileInfoUseCase
    @JvmField var hostNavigator: Any? = null
    val getWebViewDomainUrlUseCase = GetWebViewDomainUrlUseCase()

    /**
     * viewModels() scopes one ProfileUpdater to this activity; viewModel, webViewModel and
     * getProfileViewModel all return that same instance through this lazy.
     */
    @JvmField val viewModelLazy: Lazy<ProfileUpdater> = viewModels()
    val viewModel: ProfileUpdater get() = viewModelLazy.value
    val webViewModel: ProfileUpdater get() = viewModelLazy.value
    fun getProfileViewModel(): ProfileUpdater = viewModel
    /**
     * The cast runs on each read, so hostNavigator must already hold an ActivityDialogs; a null or
     * other value throws.
     */
    val navigator: ActivityDialogs get() = hostNavigator as ActivityDialogs
    /** What the caller opened the page for (e.g. the sign-up age check), from the intent's "callerAction" extra. */
    val callerAction: String? get() = intent.getStringExtra("callerAction")
    /** The API token policy, held by the injected web bridge. */
    val authTokenPolicy: com.ralromex.core.data.remote.source.security.AuthTokenPolicy? get() = webBridgeActionHandler.authTokenPolicy
    lateinit var binding: ActivityScaleupWebBinding

    /**
     * These fields are public and mutable so the clients and the bridge, which hold this activity,
     * can read and write page state; onCreate fills url and pageType from the intent.
     */
    @JvmField var url: String? = null
    @JvmField var pageType: String? = null
    @JvmField var returnUrl: String = ""
    @JvmField var backTarget: String = ""
    @JvmField var stayOnBack = false
    @JvmField var shouldSetResult = false
    @JvmField var shouldReturnResult = false
    @JvmField var errorMessage: String? = null
    @JvmField var closeMarker: String = "do=cls"
    @JvmField var closeUrl: String = "tvingapp://main?ver=0&do=cls"
    @JvmField var passthroughUrl: String? = null
    @JvmField var redirectUrl: String? = null
    @JvmField var targetUrl: String? = null
    @JvmField var postData: String? = null
    @JvmField var deviceUuid: String? = null
    @JvmField var paramString: String? = null
    @JvmField var codeInfo: String? = null
    @JvmField var reloadFlag = false
    @JvmField var agreed = false
    @JvmField var isWebFlowActive = false
    @JvmField var appProdId: String? = null
    @JvmField var trId: String? = null
    @JvmField var productId: String? = null
    @JvmField var productType: String? = null
    @JvmField var productPrice: String? = null
    @JvmField var inAppId: String? = null
    @JvmField var cashAmount: String? = null
    @JvmField var request3: String? = null
    @JvmField var request4: String? = null
    @JvmField var request5: String? = null
    @JvmField var request6: String? = null
    @JvmField var request7: String? = null
    @JvmField var request7b: String? = null
    @JvmField var request8: String? = null
    @JvmField var customView: View? = null
    /** The black full-screen layer a web video's custom view is shown in (ScaleupWebChromeClient), made on first use. */
    @JvmField val fullscreenContainer = unnamed.LazyValue {
        FrameLayout(this).apply { setBackgroundColor(android.graphics.Color.BLACK) }
    }
    @JvmField var customViewCallback: WebChromeClient.CustomViewCallback? = null
    @JvmField var previousOrientation = 0
    @JvmField var pendingJsResult: JsResult? = null
    @JvmField var filePathCallback: ValueCallback<Array<Uri>>? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any later step touches views; onDestroy checks it for this
        // reason.
        binding = ActivityScaleupWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        url = intent.getStringExtra("setURL")
        pageType = intent.getStringExtra("setPage")
        // A missing setTitle extra shows an empty title.
        binding.toolbar.titleText.text = intent.getStringExtra("setTitle").orEmpty()
        // JavaScript and DOM storage are enabled before the first load, so scripts and storage
        // work on the first page too.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = ScaleupWebViewClient(this)
        binding.webView.webChromeClient = ScaleupWebChromeClient(this, 0)
        // An interface added with addJavascriptInterface takes effect on the next page load, so
        // registering it before loadUrl exposes it to the first page as AndroidInterface.
        binding.webView.addJavascriptInterface(unnamed.ScaleupWebJsBridge(this), "AndroidInterface")
        // The toolbar arrows do nothing when there is no history in that direction; unlike system
        // back, they never close the screen.
        binding.toolbar.backButton.setOnClickListener { if (binding.webView.canGoBack()) binding.webView.goBack() }
        binding.toolbar.forwardButton.setOnClickListener { if (binding.webView.canGoForward()) binding.webView.goForward() }
        TvingLog.d(">> ScaleupWebActivity::onCreate() page=$pageType url=$url")
        val start = url.orEmpty()
        // With no setURL extra, nothing is loaded and the screen closes at once through
        // finishPage.
        if (start.isEmpty()) finishPage() else binding.webView.loadUrl(start)
        // The callback is tied to this activity's lifecycle and always enabled. For pages A then
        // B, the first back returns to A and the second calls finishPage.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) binding.webView.goBack() else finishPage()
            }
        })
    }

    private fun finishPage() {
        // For example, setPage "ttv", or a true fromurlscheme extra, counts as a start page; any
        // other page type with no extra does not.
        val fromStart = pageType == "ttv" || intent.getBooleanExtra("fromurlscheme", false)
        // The main screen is started only if it is not already alive, so an existing one is never
        // relaunched here.
        if (fromStart && !MainActivity.isAlive) {
            startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
        // finish runs in every case, whether or not the main screen was started.
        finish()
    }

    fun navigator(): ActivityDialogs = navigator

    fun show(view: View) { view.visibility = View.VISIBLE }

    fun gone(view: View) { view.visibility = View.GONE }

    fun showLoading() = show(binding.loadingLayout)

    /**
     * GONE rather than INVISIBLE, so the hidden progress layout takes no space.
     */
    fun showProgress(visible: Boolean) { binding.progressLayout.visibility = if (visible) View.VISIBLE else View.GONE }

    fun updateNavButtons(back: Boolean, enabled: Boolean) = updateNavigationButton(this, back, enabled)

    /**
     * The toolbar is hidden while a web video is fullscreen and shown again when it leaves.
     */
    fun onFullscreenChanged(fullscreen: Boolean) { binding.toolbar.root.visibility = if (fullscreen) View.GONE else View.VISIBLE }

    fun getQueryParam(url: String, param: String): String = extractParam(url, param)

    /**
     * For example, "a=1&auth=abc&b=2" gives "abc"; with no "auth=" the result is "".
     */
    fun getAuthValue(url: String): String = extractParam(url, "auth=")

    /**
     * The launching intent itself is returned as result data, so the caller gets its own extras
     * back; the activity is not finished here.
     */
    fun finishAuth() { setResult(Activity.RESULT_OK, intent) }

    /**
     * This suspends until the refresh is emitted, so it must be called from a coroutine.
     */
    suspend fun reloadPurchaseInfo() = authStateManager.emitRefreshUi()

    fun openUrl(url: String) {
        try {
            // If no app handles the URL, the error is only logged; other exceptions propagate.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            TvingLog.e(e.message)
        }
    }

    /**
     * A null chooser title leaves the system chooser's default heading.
     */
    fun shareUrl(url: String) = startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url), null))

    /**
     * Builds an alert with no negative button and no cancel callback.
     */
    fun showAlertDialog(title: String?, message: String?, positiveText: String?, onPositive: () -> Unit) =
        showAlert(this, title, message, positiveText, null, onPositive, null, null, 0)

    /** The ISP payment app is missing: offer its install page, else leave the payment. */
    fun showFallback() {
        // Confirm loads the install page inside this WebView. Cancel shows a toast and closes the
        // screen.
        AlertDialog.Builder(this).setTitle(R.string.scaleupweb_dialogalertisptitle).setMessage(R.string.scaleupweb_dialogpositivecontent)
            .setPositiveButton(R.string.common_confirm) { _, _ -> binding.webView.loadUrl(ISP_INSTALL_URL) }
            .setNegativeButton(R.string.common_cancel) { _, _ -> Toast.makeText(this, R.string.scaleupweb_dialogalertispnegativecontent, Toast.LENGTH_SHORT).show(); finish() }
            .show()
    }

    /** A card company's payment app is missing: say so and leave the payment. */
    fun showCardError(card: String) {
        TvingLog.e("card app missing: $card")
        Toast.makeText(this, R.string.scaleupweb_dialognegativecontent, Toast.LENGTH_SHORT).show()
        finish()
    }

    companion object {
        private const val ISP_INSTALL_URL = "http://mobile.vpay.co.kr/jsp/MISP/andown.jsp"
        /**
         * All five names refer to one LayoutParams object, so a change made through any of them is
         * seen through all.
         */
        @JvmField val FULLSCREEN_PARAMS = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        @JvmField val CONTENT_LAYOUT_PARAMS = FULLSCREEN_PARAMS
        @JvmField val FRAME_LAYOUT_PARAMS = FULLSCREEN_PARAMS
        @JvmField val LAYOUT_PARAMS = FULLSCREEN_PARAMS
        @JvmField val defaultLayoutParams = FULLSCREEN_PARAMS

        /**
         * Null or empty inputs give "". The value starts right after param, so param must include
         * its "=".
         */
        @JvmStatic fun extractParam(url: String?, param: String?): String {
            if (url.isNullOrEmpty() || param.isNullOrEmpty()) return ""
            // This is a plain substring search: the first place param occurs is used.
            val start = url.indexOf(param)
            if (start < 0) return ""
            val rest = url.substring(start)
            val end = rest.indexOf('&')
            // Example: url "x?id=7&n=2" with param "id=" gives rest "id=7&n=2" and end 4, so the
            // result is "7". With no "&" after it, the value runs to the end of the string.
            return if (end > 0) rest.substring(param.length, end) else rest.substring(param.length)
        }

        @JvmStatic fun getQueryParamN(url: String?, param: String?): String = extractParam(url, param)

        /**
         * Each callback is optional. A null negative adds no negative button, and a cancel by back
         * or an outside tap calls onCancel.
         */
        @JvmStatic fun showAlert(activity: Activity, title: String?, message: String?, positive: String?, negative: String?, onPositive: Function0<*>?, onNegative: Function0<*>?, onCancel: Function0<*>?, defaults: Int) {
            val builder = AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(positive) { _, _ -> onPositive?.invoke() }
                .setOnCancelListener { onCancel?.invoke() }
            if (negative != null) builder.setNegativeButton(negative) { _, _ -> onNegative?.invoke() }
            builder.show()
        }

        @JvmStatic fun updateNavigationButton(activity: Activity, back: Boolean, enabled: Boolean) {
            // Picks the back or forward view in the current layout by id; if that view is absent,
            // the safe call does nothing.
            activity.findViewById<View>(if (back) R.id.scaleup_web_back else R.id.scaleup_web_forward)?.isEnabled = enabled
        }
    }

    override fun onDestroy() {
        // If onCreate stopped before binding was set, nothing is destroyed. Otherwise the WebView
        // is destroyed before super so its resources are freed with the screen.
        if (::binding.isInitialized) binding.webView.destroy()
        super.onDestroy()
    }
}
