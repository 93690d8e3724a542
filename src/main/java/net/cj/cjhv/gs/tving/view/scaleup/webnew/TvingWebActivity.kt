/*
 * Shows a web page in a WebView, where the page, its web clients and its JavaScript bridges are
 * chosen by a WebViewType read from the launch intent. onCreate inflates the layout, starts the
 * flow collectors and calls initUi, which loads the URL only after the view model allows it;
 * clients and bridges are attached only when that check passes. Back presses, from the system or
 * from the two on-screen buttons, go through one callback that chooses per type between stepping
 * back in WebView history, passing the press to the page with onNavBackPressed, or finishing.
 * Results from login, age-verification and bridge-launched screens come back through three
 * launchers and are reported into the page by JavaScript calls. pendingOAuthProvider links the
 * start of an OAuth login to its result, and the companion keeps the newest instance so other code
 * can close it.
 */
package net.cj.cjhv.gs.tving.view.scaleup.webnew

import activitylauncher.launchActivity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import animation.overrideCloseTransition
import animation.overrideOpenTransition
import com.ralromex.core.domain.authgate.model.AuthGate
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.core.ui.model.TransitionAnimation
import com.ralromex.core.webkit.js.WebViewJavascriptManager
import com.ralromex.core.webkit.js.WebViewLifecycleObserver
import com.ralromex.core.webkit.js.onChangeProfile
import com.ralromex.core.webkit.js.onNavBackPressed
import com.ralromex.core.webkit.js.onSocialAuthToken
import com.ralromex.core.webkit.js.onViewAppear
import com.ralromex.logger.TvingLog
import com.ralromex.onboarding.presenter.type.AccountType
import com.ralromex.webnew.action.WebAction
import dagger.hilt.android.AndroidEntryPoint
import net.cj.cjhv.gs.tving.databinding.ActivityTvingWebBinding
import designsystem.CommonErrorView
import device.getDeviceType
import unnamed.DeviceType
import dialog.DialogFactory
import gateprovider.AuthGateProvider
import insets.InsetValues
import javax.inject.Inject
import jsbridge.JavascriptBridgeFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lifecycleext.launchOnLifecycle
import modal.ModalFlowStack
import modal.registerModalFlowStack
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.view.scaleup.my.member.OnBoardingLoginActivity
import com.ralromex.web.scaleup.type.WebViewType
import unnamed.AppPreference as AppPreferences
import push.PushTokenManager
import tracking.TrackingHelper
import transition.ActivityTransition
import webaction.handleBridgeAction
import webaction.handleChromeClientAction
import webaction.handleClientAction
import webclient.WebViewClientType
import webnavigation.launchWebActivity
import webnavigation.startWebActivity
import webrequest.WebLaunchRequest
import webresult.handleWebActivityResult
import webstate.WebEvent
import unnamed.WebViewState
import webtype.ChromeClientType
import webtype.JavascriptInterfaceType
import webviewmodel.TvingWebViewModel
import kotlin.text.startsWith

@AndroidEntryPoint
class TvingWebActivity : Hilt_TvingWebActivity() {
    /**
     * Set in onCreate before the back callback, the click listeners and the collectors are
     * registered, since all of them read it.
     */
    private lateinit var binding: ActivityTvingWebBinding

    @Inject
    lateinit var preference: AppPreferences

    @Inject
    lateinit var trackingHelper: TrackingHelper

    @Inject
    lateinit var modalFlowStack: ModalFlowStack

    @Inject
    lateinit var gcmRegisterManager: PushTokenManager

    @Inject
    lateinit var javascriptManager: WebViewJavascriptManager

    private val viewModel: TvingWebViewModel by viewModels()
    private val authGate = AuthGate()
    /**
     * Set by startOAuthLogin just before the login screen opens, then read and cleared by
     * handleOAuthResult; while it is null, any login result is ignored.
     */
    private var pendingOAuthProvider: String? = null

    /**
     * Passed to every bridge the factory builds, so screens that page JavaScript opens report
     * their result code back here.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleWebActivityResult(this, it.resultCode)
        }

    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleOAuthResult(it)
        }

    /**
     * Whatever the result code, the page is told that the profile changed when this screen
     * returns.
     */
    private val ageVerificationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onProfileChanged(it)
        }

    /**
     * Enabled from the start, so the system back press always reaches this callback; the back and
     * close buttons also call it directly.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when (webViewType) {
                // Account selection finishes at once and never looks at WebView history.
                WebViewType.ACCOUNT_SELECTION -> {
                    finish()
                    startTransitionAnim(false)
                }

                WebViewType.PROFILE -> {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        // Once history is used up, a profile page with fewer than two stack
                        // entries that is not showing the error state handles back itself and the
                        // activity stays open. For example, depth 1 with state Success calls the
                        // page, while depth 2, or any depth in the Error state, finishes.
                        if (viewModel.getStackDepth() < 2 && viewModel.getViewState().value !is WebViewState.Error) {
                            startTransitionAnim(false)
                            binding.webView.onNavBackPressed()
                        } else {
                            startTransitionAnim(false)
                            finish()
                        }
                    }
                }

                WebViewType.AGE_VERIFICATION -> {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        startTransitionAnim(false)
                        finish()
                    }
                }

                WebViewType.SHARE_ACCOUNT_INVALID -> {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        // With exactly one stack entry, the share-account notice is marked as
                        // dismissed and the whole task affinity is closed; deeper stacks only
                        // close this screen.
                        if (viewModel.getStackDepth() == 1) {
                            finishWithMobileNoticeDismissed()
                        } else {
                            startTransitionAnim(false)
                            finish()
                        }
                    }
                }

                else -> {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        // Back is handed to the page only when one entry is on the stack and the
                        // bridge URL begins with the profile URL from the view model; otherwise
                        // the screen closes.
                        if (viewModel.getStackDepth() == 1 && receivedUrl.startsWith(viewModel.getUrl(WebViewUrlType.Profile))) {
                            startTransitionAnim(false)
                            binding.webView.onNavBackPressed()
                        } else {
                            startTransitionAnim(false)
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Read again from the intent on every access; when the extra is missing, both enter and exit
     * fall back to NONE.
     */
    private val transitionAnimation: TransitionAnimation
        get() = intent.getParcelableExtra<TransitionAnimation>("KEY_TRANSITION_ANIMATION")
            ?: TransitionAnimation(ActivityTransition.NONE, ActivityTransition.NONE)

    /**
     * true applies the enter pair as an open transition and false applies the exit pair as a close
     * transition; a null animation passes null resource ids.
     */
    private fun startTransitionAnim(isCreate: Boolean) {
        if (isCreate) {
            val enterAnimation = transitionAnimation.enterAnimation
            overrideOpenTransition(this, enterAnimation?.enterAnimRes, enterAnimation?.exitAnimRes)
        } else {
            val exitAnimation = transitionAnimation.exitAnimation
            overrideCloseTransition(this, exitAnimation?.enterAnimRes, exitAnimation?.exitAnimRes)
        }
    }

    /**
     * A non-empty value replaces the type's configured URL in loadInitialUrl.
     */
    private val receivedUrl: String
        get() = intent.getStringExtra("KEY_URL_RECEIVED_FROM_BRIDGE") ?: ""

    private val userAgent: String
        get() = viewModel.getUserAgent()

    /**
     * With no extra, DEFAULT is used, and it decides the URL type, the client types and the extra
     * bridge.
     */
    private val webViewType: WebViewType
        get() = intent.getParcelableExtra<WebViewType>("KEY_WEB_VIEW_TYPE") ?: WebViewType.DEFAULT

    /**
     * Binds the auth gate to this activity with the view model's provider; onCreate calls it once.
     */
    override fun onPushMessageInfo(activity: FragmentActivity?, provider: AuthGateProvider) =
        authGate.bind(activity, provider)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is turned on before super.onCreate, with a dark black navigation bar style.
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.dark(Color.BLACK),
        )
        super.onCreate(savedInstanceState)
        startTransitionAnim(true)
        TvingLog.d("lifecycle :: onCreate()")
        binding = ActivityTvingWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Overwritten by each newer screen, so finishInstance closes only the most recent one.
        instance = this

        // Hands the WebView and the JavaScript manager to an observer of this activity's
        // lifecycle.
        lifecycle.addObserver(
            WebViewLifecycleObserver(
                binding.webView,
                javascriptManager,
            ),
        )

        onPushMessageInfo(this, viewModel.getAuthGateProvider())
        // The collectors start before initUi loads the first URL, so state and event updates from
        // the start of loading are not missed.
        startFlowCollectors()
        initUi()
        setupClickListeners()

        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        registerModalFlowStack(this, modalFlowStack)
    }

    override fun onStart() {
        super.onStart()

        // Checked on every onStart: phones are locked to portrait and other device types follow
        // the sensor and system.
        requestedOrientation = when (getDeviceType(this)) {
            DeviceType.Phone -> {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            else -> {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so the page hears each
        // time it comes back into view.
        binding.webView.onViewAppear()
    }

    override fun onDestroy() {
        TvingLog.d("lifecycle :: onDestroy()")
        // The cache is cleared and the WebView destroyed before super.onDestroy.
        binding.webView.apply {
            clearCache(true)
            destroy()
        }
        gcmRegisterManager.release()
        backPressedCallback.remove()
        // Cleared only while it still points at this screen, so destroying an older screen does
        // not drop a newer one's reference.
        if (instance === this) instance = null
        super.onDestroy()
    }

    private fun isSlideRightToLeft(): Boolean {
        return transitionAnimation.enterAnimation == ActivityTransition.ENTER_SLIDE_RIGHT_TO_LEFT
    }

    private fun isBottomToTopOrNone(): Boolean {
        // A missing transition extra gives NONE, so the close button shows; any transition other
        // than these three hides both buttons.
        return transitionAnimation.enterAnimation == ActivityTransition.ENTER_SLIDE_BOTTOM_TO_TOP || transitionAnimation.enterAnimation == ActivityTransition.NONE
    }

    private fun updateButtonVisibility(binding: ActivityTvingWebBinding) {
        binding.backButton.visibility = if (isSlideRightToLeft()) View.VISIBLE else View.GONE
        binding.closeButton.visibility = if (isBottomToTopOrNone()) View.VISIBLE else View.GONE
    }

    private fun setupClickListeners() {
        // Both buttons run the same decision as the system back press.
        binding.backButton.setOnClickListener {
            backPressedCallback.handleOnBackPressed()
        }

        binding.closeButton.setOnClickListener {
            backPressedCallback.handleOnBackPressed()
        }
    }

    private fun initUi() {
        updateButtonVisibility(binding)
        binding.webView.apply {
            TvingLog.d("userAgent: $userAgent")
            isHorizontalScrollBarEnabled = false
            // Settings are applied before loadInitialUrl, so the first request already uses them.
            viewModel.getWebSettingsConfigurator().configure(settings)
            loadInitialUrl(this)
        }

        binding.errorView.setContent {
            CommonErrorView(
                modifier = Modifier.fillMaxWidth(),
                message = stringResource(R.string.tving_common_error_message),
                onRetry = { viewModel.sendEvent(WebEvent.Retry) },
            )
        }

        launchOnLifecycle(this) {
            // Hiding removes both buttons; showing again restores them by transition type through
            // updateButtonVisibility, not to their last state.
            viewModel.getBottomBarHidden().collect { hidden ->
                setBottomBarHidden(hidden)
            }
        }

        launchOnLifecycle(this) {
            // Each token is turned into JSON by the view model and passed into the page.
            viewModel.getSocialAuthToken().collect { token ->
                binding.webView.onSocialAuthToken(
                    viewModel.toSocialAuthTokenJson(token)
                )
            }
        }

        launchOnLifecycle(this) {
            viewModel.getOAuthRequest().collect { request ->
                startOAuthLogin(provider = request.provider, url = request.url)
            }
        }
    }

    private fun loadInitialUrl(webView: WebView) {
        // Both branches call initializeWebView only when the URL was allowed and loading has
        // started.
        if (receivedUrl.isEmpty()) {
            validateAndLoadUrl(webView, viewModel.getUrl(webViewType.urlType)) { success ->
                if (success) initializeWebView()
            }
        } else {
            // A URL handed over by the web bridge goes through the same whitelist check.
            validateAndLoadUrl(webView, receivedUrl) { success ->
                if (success) initializeWebView()
            }
        }
    }

    private fun validateAndLoadUrl(
        webView: WebView,
        url: String,
        onResult: (Boolean) -> Unit,
    ) {
        // Loading starts before onResult(true), so clients and bridges are attached right after
        // loadUrl is called.
        if (viewModel.isAllowedUrl(url)) {
            TvingLog.i("loaded url = $url")
            webView.loadUrl(url)
            onResult(true)
        } else {
            TvingLog.i("url is not in whitelist")
            // A rejected URL is logged and recorded as a non-fatal exception before the dialog
            // appears.
            FirebaseCrashlytics.getInstance().apply {
                log("Url: $url")
                recordException(IllegalArgumentException("Not allowed URL - WebActivity"))
            }
            showConfirmDialog(
                title = getString(R.string.web_view_allow_web_view_url_title),
                message = getString(R.string.web_view_allow_web_view_url),
                primaryButton = getString(R.string.dialog_btn_confirm),
            ) {
                finish()
            }
            // false leaves the WebView with no custom clients or bridges; the screen closes when
            // the dialog is confirmed.
            onResult(false)
        }
    }

    private fun startOAuthLogin(provider: String, url: String) {
        // The provider matches an AccountType name regardless of case; with no match, nothing
        // launches and pendingOAuthProvider keeps its earlier value.
        val accountType =
            AccountType.entries.find { it.name.equals(provider, ignoreCase = true) } ?: return
        pendingOAuthProvider = provider
        loginLauncher.launchActivity(
            this,
            OnBoardingLoginActivity::class.java,
            extras = mapOf(
                "loginType" to accountType,
                "KEY_AUTH_GATE_MODE" to true,
                "KEY_OAUTH_URL" to url,
            ),
        )
    }

    private fun handleOAuthResult(result: ActivityResult) {
        val provider = pendingOAuthProvider ?: return
        // Cleared before the result code is checked, so a cancelled login also ends the pending
        // state.
        pendingOAuthProvider = null
        if (result.resultCode != RESULT_OK) return
        val token = result.data?.getStringExtra("KEY_OAUTH_TOKEN").orEmpty()
        val authId = result.data?.getStringExtra("KEY_OAUTH_ID")
        // A missing or empty token skips login; authId may be null and is passed through as is.
        if (token.isNotEmpty()) {
            viewModel.loginWithOAuth(provider, token, authId)
        }
    }

    private fun onProfileChanged(result: ActivityResult) {
        binding.webView.onChangeProfile()
    }

    private fun handleWebEvent(action: WebEvent) {
        when (action) {
            is WebEvent.AgeVerification -> {
                // Opens the URL as an age-verification web screen through ageVerificationLauncher,
                // so its return calls onProfileChanged.
                launchWebActivity(
                    ageVerificationLauncher,
                    this,
                    WebLaunchRequest.Url(action.url, WebViewType.AGE_VERIFICATION),
                )
            }

            is WebEvent.ShareAccountInvalid -> {
                // The modal flow stack is cleared before the share-account screen starts, and that
                // screen's result is not awaited.
                modalFlowStack.clear()
                startWebActivity(
                    this,
                    action.url,
                    WebViewType.SHARE_ACCOUNT_INVALID,
                )
            }

            is WebEvent.Retry -> {
                binding.webView.reload()
            }
        }
    }

    /**
     * Runs only after a URL has passed the allow-list check, attaching the page client, the chrome
     * client, the shared interfaces and then the type-specific bridge, in that order.
     */
    private fun initializeWebView() {
        setupWebViewClient(webViewType.clientType)
        setupChromeClient(webViewType.chromeClientType)
        addJavascriptInterfaces()
        addBridgeInterface(webViewType.bridgeType)
    }

    private fun setupWebViewClient(strategy: WebViewClientType) {
        // Client actions come back through setClientAction, and the view model supplies the
        // client's config.
        binding.webView.webViewClient =
            strategy.createClient(
                strategy,
                { action -> setClientAction(action) },
                viewModel.getClientConfig(),
            )
    }

    private fun setupChromeClient(strategy: ChromeClientType) {
        binding.webView.webChromeClient =
            strategy.createChromeClient(strategy) { action -> setChromeClientAction(action) }
    }

    private fun addJavascriptInterfaces() {
        binding.webView.apply {
            // Only three interface types are added directly to the WebView, and every other entry
            // is skipped; a null result from the factory adds nothing, and each bridge is
            // registered under its own getBridgeName.
            JavascriptInterfaceType.entries.forEach { type ->
                when (type) {
                    JavascriptInterfaceType.DEFAULT,
                    JavascriptInterfaceType.GOOGLE_IN_APP_BILLING,
                    JavascriptInterfaceType.EVENT_BRAZE,
                    -> {
                        JavascriptBridgeFactory.create(
                            this,
                            webViewType,
                            type,
                            { action -> setInterfaceAction(action) },
                            { isCreate -> startTransitionAnim(isCreate) },
                            activityLauncher,
                            gcmRegisterManager,
                        )
                            ?.let { addJavascriptInterface(it, it.getBridgeName()) }
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * A null type adds no bridge; otherwise the bridge is registered through javascriptManager
     * instead of directly on the WebView.
     */
    private fun addBridgeInterface(type: JavascriptInterfaceType?) {
        if (type == null) return
        binding.webView.apply {
            JavascriptBridgeFactory.create(
                this,
                webViewType,
                type,
                { action -> setInterfaceAction(action) },
                { isCreate -> startTransitionAnim(isCreate) },
                activityLauncher,
                gcmRegisterManager,
            )
                ?.let { javascriptManager.addJavascriptInterface(this, it, it.getBridgeName()) }
        }
    }

    /**
     * Each of these three forwards an action from a client or bridge to its shared handler,
     * together with this activity.
     */
    private fun setClientAction(action: WebAction.WebClientAction) {
        handleClientAction(this, action)
    }

    private fun setChromeClientAction(action: WebAction.WebChromeClientAction) {
        handleChromeClientAction(this, action)
    }

    private fun setInterfaceAction(action: WebAction.WebBridgeAction) {
        handleBridgeAction(this, action)
    }

    private fun startFlowCollectors() {
        // repeatOnLifecycle restarts the three collectors on each start and cancels them on stop,
        // so events and state are not handled while the screen is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels unfinished handling of an older event or state when a
                    // newer one arrives.
                    viewModel.getEvents().collectLatest {
                        handleWebEvent(it)
                    }
                }
                launch {
                    viewModel.getViewState().collectLatest {
                        updateViewState(it)
                    }
                }
                launch {
                    viewModel.getInsets().collect {
                        binding.applyInsets(it)
                    }
                }
            }
        }
    }

    private fun updateViewState(state: WebViewState) {
        when (state) {
            is WebViewState.Loading -> binding.loadingView.visibility = View.VISIBLE
            is WebViewState.Success -> {
                binding.loadingView.visibility = View.GONE
                binding.errorView.visibility = View.GONE
                binding.webView.visibility = View.VISIBLE
            }

            is WebViewState.Error -> {
                binding.loadingView.visibility = View.GONE
                binding.errorView.visibility = View.VISIBLE
                binding.webView.visibility = View.GONE
            }
        }
    }

    private fun setBottomBarHidden(isHidden: Boolean) {
        if (isHidden) {
            binding.backButton.visibility = View.GONE
            binding.closeButton.visibility = View.GONE
        } else {
            updateButtonVisibility(binding)
        }
    }

    private fun finishWithMobileNoticeDismissed() {
        // The flag is stored before finishAffinity closes this screen along with the activities
        // beneath it in the task that share its affinity.
        preference.put("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", true)
        finishAffinity()
    }

    private fun ActivityTvingWebBinding.applyInsets(safeArea: InsetValues) {
        // A positive status bar height shows the padding view at that height, and zero or less
        // hides it.
        if (safeArea.statusBarHeight > 0) {
            statusbarPadding.visibility = View.VISIBLE
            statusbarPadding.updateLayoutParams<ViewGroup.LayoutParams> {
                height = safeArea.statusBarHeight
            }
        } else {
            statusbarPadding.visibility = View.GONE
        }

        // The navigation bar view is resized only for a positive height; otherwise it keeps its
        // earlier height.
        if (safeArea.navigationBarHeight > 0) {
            navigationBar.updateLayoutParams<ViewGroup.LayoutParams> {
                height = safeArea.navigationBarHeight
            }
        }
    }

    private fun showConfirmDialog(
        title: String?,
        message: String?,
        secondaryButton: String? = null,
        primaryButton: String,
        action: (() -> Unit)? = null,
    ): Unit? {
        // Returns null when the factory returns no dialog; the optional action runs on a primary
        // click.
        return DialogFactory.create(
            this,
            title,
            message,
            primaryButton,
            secondaryButton,
            false,
            onPrimaryClick = { action?.invoke() },
        )?.show(supportFragmentManager)
    }

    companion object {
        // Most recently created screen, so it can be closed from elsewhere.
        private var instance: TvingWebActivity? = null

        /**
         * Does nothing when no screen is recorded.
         */
        fun finishInstance() {
            instance?.finish()
        }
    }
}
