/*
 * Hosts a WebView screen. It picks a URL from the launching intent and checks it against the
 * payment repository's whitelist. A URL that passes is loaded and the clients and JavaScript
 * bridges are installed; any other URL brings up a dialog that closes the screen. onCreate
 * connects the view model's flows (navigation events, web commands, payment type, payment state,
 * loading and reload) to the navigator, the WebView and the progress bar. Page events reach
 * setClientAction and setChromeClientAction through the installed clients, and bridge messages
 * reach the view model through setInterfaceAction; the view model's commands then return to
 * onWebCommand. The static instance refers to the most recently created screen until that screen
 * is destroyed.
 */
package com.ralromex.web.scaleup

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.core.ui.model.TransitionAnimation
import com.ralromex.core.webkit.js.WebViewJavascriptManager
import com.ralromex.core.webkit.js.WebViewLifecycleObserver
import com.ralromex.core.webkit.js.onViewAppear
import com.ralromex.inappbilling.GoogleInAppViewModel
import com.ralromex.logger.TvingLog
import unnamed.WebAction
import com.ralromex.web.scaleup.type.WebViewType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.databinding.ActivityTvingWebBinding
import unnamed.ActivityUtils
import unnamed.ActivityWindowHelper
import unnamed.AltWebViewClient
import unnamed.WebToolbarBackClickListener
import unnamed.BridgeHolder
import unnamed.BridgeType
import unnamed.ButtonHelper
import unnamed.ComposableSection
import unnamed.ControllerHolder
import unnamed.ErrorReportingWebViewClient
import unnamed.ModalFlowManager
import unnamed.OrientationMode
import unnamed.PlatformApiHelper
import unnamed.PreferenceStore
import unnamed.ResourceHolder
import unnamed.RogHost
import unnamed.ScreenStateProvider
import unnamed.ScreenTransition
import unnamed.WebBridgeHandler
import unnamed.WebChromeClientType
import unnamed.WebChromeHandler
import unnamed.WebHost
import unnamed.WebNavigationHolder
import unnamed.WebNavigator
import unnamed.WebViewClientType
import unnamed.WebViewModel2
import unnamed.WebCloseClickListener
import unnamed.WebActionDispatcher
import unnamed.WebBridges
import unnamed.bridgeType
import unnamed.onBridgeAction
import unnamed.defaultParams
import unnamed.WindowInsetsStateProvider
import unnamed.goToWebView
import unnamed.ActivityWindowConfig as WindowOptions

@AndroidEntryPoint
class TvingWebActivity : Hilt_TvingWebActivity(), RogHost, WebHost {

    lateinit var binding: ActivityTvingWebBinding
    val webViewModel: WebViewModel2 by viewModels()
    private val inAppViewModel: GoogleInAppViewModel by viewModels()
    /**
     * Built on first use, with this activity passed as both constructor arguments; getRogProvider
     * returns this same object on every call.
     */
    private val rogSource: ControllerHolder by lazy { ControllerHolder(this, this) }

    @Inject
    lateinit var preferenceStore: PreferenceStore

    @Inject
    lateinit var hostNavigator: WebNavigator

    var currentUrl: String? = null
    var isUrlChecked: Boolean = false

    @Inject
    lateinit var javascriptManager: WebViewJavascriptManager

    @Inject
    lateinit var modalFlowStack: ModalFlowManager

    @Inject
    lateinit var screenStateProvider: ScreenStateProvider

    @Inject
    lateinit var webStateHolder: ResourceHolder

    @Inject
    lateinit var webNavigationHolder: WebNavigationHolder

    @Inject
    lateinit var bridgeHolder: BridgeHolder

    @Inject
    lateinit var webBridgeActionHandler: unnamed.BillingWebBridge

    /**
     * Created together with the activity. setActivityAction gives it the activity and insets
     * state, and onWebCommand passes it to WebActionHandler.
     */
    private val webActionHandler = WebBridgeHandler()

    /** The modules that the bridges' messages are run with (WebActionHandler kind 21). */
    lateinit var webBridgeModules: Triple<*, *, *>

    /** The installed WebViewClient, which reports the page's load to setClientAction. */
    lateinit var webClientActionHandler: android.webkit.WebViewClient

    /** The installed WebChromeClient, which hands the page's JavaScript dialogs to setChromeClientAction. */
    internal lateinit var webChromeClientActionHandler: WebChromeHandler

    /**
     * Loads the returned data URI in this WebView, and only on RESULT_OK. If the intent or its
     * dataString is null, the lambda returns and the current page stays; any other result code is
     * ignored.
     */
    val resultLauncher = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val responseUrl = result.data?.dataString
            binding.webView.loadUrl(responseUrl ?: return@registerForActivityResult)
        }
    }

    /**
     * On RESULT_OK the returned intent becomes this screen's result and the screen finishes. If
     * that intent is null, no result is set here but finish still runs.
     */
    val secondResultLauncher = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                setResult(Activity.RESULT_OK, data)
            }
            finish()
        }
    }

    /**
     * Enabled from the start, so Back first walks the WebView's history and closes the screen only
     * when there is nothing left to go back to.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val webView = binding.webView
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
        }
    }

    companion object {
        @JvmField
        var instance: TvingWebActivity? = null
    }

    /**
     * Reads the intent each time it is called, so every caller in setupWebViewClients sees the
     * same value. A missing extra gives WebViewType.DEFAULT.
     */
    fun getWebViewType(): WebViewType {
        return intent.getParcelableExtra("KEY_WEB_VIEW_TYPE") ?: WebViewType.DEFAULT
    }

    /**
     * With no extra, both directions are NONE. applyTransitionVisibility then shows the close
     * button and hides the back button.
     */
    fun getTransitionAnimation(): TransitionAnimation {
        return intent.getParcelableExtra("KEY_TRANSITION_ANIMATION")
            ?: TransitionAnimation(ScreenTransition.NONE, ScreenTransition.NONE)
    }

    override fun getViewModel(): WebViewModel2 = webViewModel

    override fun getGoogleInAppViewModel(): GoogleInAppViewModel = inAppViewModel

    override fun setActivityAction(activity: FragmentActivity, windowInsetsState: WindowInsetsStateProvider) {
        webActionHandler.setActivityAction(activity, windowInsetsState)
    }

    override fun getRogProvider(): ControllerHolder = rogSource

    override fun getActivity(): AppCompatActivity = this

    /**
     * Runs the platform handling first, then lets ActivityWindowHelper react to the new
     * configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        ActivityWindowHelper.onActivityConfigurationChanged(
            activity = this,
            newConfig = newConfig
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate: a transparent status bar and a black navigation bar, both
        // letting the system choose the icon contrast.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(Color.BLACK, Color.BLACK)
        )

        super.onCreate(savedInstanceState)
        // Applies the intent's enter animation right after the activity is created.
        startTransitionAnim(true)
        TvingLog.d("lifecycle :: onCreate()")

        binding = ActivityTvingWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        instance = this

        // Ties the WebView and the JavaScript manager to this lifecycle before any page is loaded.
        lifecycle.addObserver(WebViewLifecycleObserver(binding.webView, javascriptManager))
        ActivityWindowHelper.attach(
            this,
            webViewModel.windowInsetsState,
            screenStateProvider,
            WindowOptions(false)
        )

        // Collected for the whole lifecycleScope, including while the screen is paused, unlike the
        // payment flows further down.
        lifecycleScope.launch {
            webViewModel.navigationEvents.collect { event ->
                hostNavigator.handleWebEvent(this@TvingWebActivity, event)
            }
        }

        // Runs before web commands start being collected, so the bridge handler holds the activity
        // and insets state before any command reaches onWebCommand.
        setActivityAction(this, webViewModel.windowInsetsState)
        lifecycleScope.launch {
            webViewModel.webCommands.collect { command -> onWebCommand(command) }
        }

        applyTransitionVisibility(binding = binding)

        TvingLog.d("userAgent: ${webViewModel.defaultParams.userAgent}")
        binding.webView.apply {
            isHorizontalScrollBarEnabled = false
            webViewModel.defaultParams.configure(settings)

            val urlFromBridge = intent.getStringExtra("KEY_URL_RECEIVED_FROM_BRIDGE")
            // A non-empty bridge URL wins and is resolved by the default params. With a null or
            // empty extra, the URL comes from the view model for the type's urlType.
            val url = if (urlFromBridge.isNullOrEmpty()) {
                webViewModel.getWebViewUrl(getWebViewType().urlType)
            } else {
                webViewModel.defaultParams.resolveUrl(urlFromBridge)
            }
            // The check returns a Result. A failure is logged, and getOrDefault(false) then treats
            // it as not whitelisted.
            val whitelistResult = webViewModel.paymentRepository.isUrlWhitelisted(url)
            whitelistResult.exceptionOrNull()?.let { TvingLog.e(it) }

            if (whitelistResult.getOrDefault(false)) {
                TvingLog.i("loaded url = $url")
                loadUrl(url)
                setupWebViewClients()
            } else {
                TvingLog.i("url is not in whitelist")
                // Reports the rejected URL to Crashlytics as a log line plus a recorded exception.
                with(FirebaseCrashlytics.getInstance()) {
                    log("Url: $url")
                    recordException(IllegalArgumentException("Not allowed URL - WebActivity"))
                }
                // Confirming the dialog finishes the screen. In this branch no clients or bridges
                // are installed.
                hostNavigator.showDialog(
                    this@TvingWebActivity,
                    getString(R.string.web_view_allow_web_view_url_title),
                    getString(R.string.web_view_allow_web_view_url),
                    getString(R.string.dialog_btn_confirm),
                    this@TvingWebActivity::finish
                )
            }
        }

        // The failure compose view hosts WebViewScreen, with ModalDispatcher passed in as its
        // modal content.
        binding.composeFailure.setContent {
            AppTheme { paddingValues ->
                WebViewScreen(
                    viewModel = webViewModel,
                    paddingValues = paddingValues,
                    modalContent = { modalPaddingValues ->
                        ModalDispatcher(modalState = webViewModel.modalState, modalFlowStack = modalFlowStack, paddingValues = modalPaddingValues)
                    }
                )
            }
        }

        binding.composeChargingIndicator.setContent {
            AppTheme {
                // Gives the modal flow manager the hosting compose view on each composition,
                // before ModalHost uses that manager.
                modalFlowStack.setTargetComposeView(LocalView.current)

                ModalHost(modalFlowStack = modalFlowStack, paddingValues = PaddingValues(0.dp))
            }
        }

        lifecycleScope.launch {
            // Collection starts on every resume and stops on pause, so a payment type is handled
            // only while the screen is in the foreground. The progress indicator is dismissed
            // before the in-app flow is shown.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                webViewModel.paymentType.collect { paymentType ->
                    hostNavigator.dismissProgress()
                    hostNavigator.showProcessInApp(
                        activity = this@TvingWebActivity,
                        paymentType = paymentType,
                        launchMainImmediate = false,
                        impUid = webViewModel.impUid
                    )
                }
            }
        }

        lifecycleScope.launch {
            // Shows the loading bar while isLoading is true and removes it from layout otherwise.
            webViewModel.isLoading.collect { isLoading ->
                binding.progressBarLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                screenStateProvider.providePaymentState().collect { paymentState ->
                    hostNavigator.dismissProgress()

                    // A null state still dismisses the progress indicator but shows no result.
                    paymentState?.let {
                        hostNavigator.showPaymentResult(
                            activity = this@TvingWebActivity,
                            paymentState = it,
                            launchMainImmediate = false
                        )
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Each emission reloads the current page; onWebCommand's reload request arrives here.
            webViewModel.reloadEvent.collect {
                binding.webView.reload()
            }
        }

        with(binding) {
            imageBackBtn.setOnClickListener(WebToolbarBackClickListener(this@TvingWebActivity))
            imageCloseBtn.setOnClickListener(WebCloseClickListener(this@TvingWebActivity))
        }

        // Registered with this activity as lifecycle owner; onDestroy also removes it explicitly.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        ButtonHelper.registerModalFlow(this, modalFlowStack)
    }

    override fun onDestroy() {
        TvingLog.d("lifecycle :: onDestroy()")

        // Clears the cache, including disk files, then destroys the WebView before the platform
        // teardown. This step assumes onCreate got as far as inflating the binding.
        binding.webView.apply {
            clearCache(true)
            destroy()
        }
        backPressedCallback.remove()
        // Cleared so the static field does not keep a destroyed activity alive; a newer screen
        // that has replaced this one stays.
        if (instance === this) instance = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Notifies the page through onViewAppear every time the screen resumes.
        binding.webView.onViewAppear()
    }

    override fun onStart() {
        super.onStart()
        // Evaluated on each start: portrait mode locks the screen to portrait, and any other mode
        // leaves the orientation to the system.
        requestedOrientation = when (ActivityUtils.getOrientationMode(context = this)) {
            OrientationMode.portrait -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /**
     * Picks the toolbar button from the enter animation. ENTER_SLIDE_RIGHT_TO_LEFT shows back and
     * hides close; ENTER_SLIDE_BOTTOM_TO_TOP or NONE shows close and hides back; any other value,
     * null included, hides both.
     */
    fun applyTransitionVisibility(binding: ActivityTvingWebBinding) {
        val transitionAnimation = getTransitionAnimation()
        // 뒤로가기 버튼 애니메이션 값 셋팅
        binding.imageBackBtn.visibility =
            if (transitionAnimation.enterAnim == ScreenTransition.ENTER_SLIDE_RIGHT_TO_LEFT) View.VISIBLE else View.GONE
        // 닫기 버튼 애니메이션 값 셋팅
        binding.imageCloseBtn.visibility =
            if (transitionAnimation.enterAnim == ScreenTransition.ENTER_SLIDE_BOTTOM_TO_TOP
                || transitionAnimation.enterAnim == ScreenTransition.NONE
            )
                View.VISIBLE else View.GONE
    }

    /**
     * The client type decides which WebViewClient is installed; both kinds send events to
     * setClientAction and are kept in webClientActionHandler. Only the DEFAULT chrome type
     * installs the chrome handler and bridges, so other types keep the WebView's default chrome
     * client and get no bridges from here.
     */
    fun setupWebViewClients() {
        val webViewClientType = getWebViewType().clientType
        val clientAction = this::setClientAction

        val client = when (webViewClientType) {
            WebViewClientType.DEFAULT -> {
                ErrorReportingWebViewClient().apply {
                    action = clientAction
                }
            }

            WebViewClientType.ALTERNATE -> {
                AltWebViewClient().apply {
                    action = clientAction
                }
            }
        }

        binding.webView.webViewClient = client
        webClientActionHandler = client
        val chromeClientAction = this::setChromeClientAction

        when (getWebViewType().chromeClientType) {
            WebChromeClientType.DEFAULT -> {
                var webView = binding.webView
                webView.webChromeClient = WebChromeHandler().apply {
                    target = chromeClientAction
                }.also { webChromeClientActionHandler = it }
                webView = binding.webView
                BridgeType.entries.forEach {
                    // Only the bridges at ordinals 1 to 3 are registered directly on the WebView
                    when (it.ordinal) {
                        1, 2, 3 -> {
                            val interfaceAction = this::setInterfaceAction
                            val animAction = this::startTransitionAnim
                            // createBridge may return null, and that bridge is then skipped.
                            // Otherwise it is added under its own bridgeName.
                            WebBridges.createBridge(
                                webView,
                                getWebViewType(),
                                it,
                                interfaceAction,
                                animAction
                            )?.let { bridge ->
                                webView.addJavascriptInterface(
                                    bridge,
                                    bridge.bridgeName
                                )
                            }
                        }
                    }
                }
                // The type's own bridge goes through javascriptManager rather than straight onto
                // the WebView. A null bridge ends the method, and nothing is left to run after it.
                val newBridge = getWebViewType().bridgeType
                webView = binding.webView
                val interfaceAction = this::setInterfaceAction
                val animAction = this::startTransitionAnim

                WebBridges.createBridge(
                    webView,
                    getWebViewType(),
                    newBridge,
                    interfaceAction,
                    animAction
                )?.let { bridge ->
                    javascriptManager.addJavascriptInterface(webView, bridge, bridge.bridgeName)
                } ?: return
            }

            else -> Unit
        }
    }

    /**
     * Passes each page-load event from the installed WebViewClient to WebActionDispatcher.
     */
    private fun setClientAction(action: WebAction.WebClientAction) {
        WebActionDispatcher(1, this, TvingWebActivity::class.java, "setClientAction", "setClientAction(Lunnamed/WebAction${'$'}WebClientAction;)V", 0, 1).invoke(action)
    }

    /**
     * Passes each JavaScript dialog event from WebChromeHandler to WebActionDispatcher.
     */
    private fun setChromeClientAction(action: WebAction.WebChromeClientAction) {
        WebActionDispatcher(1, this, TvingWebActivity::class.java, "setChromeClientAction", "setChromeClientAction(Lunnamed/WebAction${'$'}WebChromeClientAction;)V", 0, 0).invoke(action)
    }

    /**
     * Every message from a registered bridge goes to the view model, which may answer through
     * webCommands.
     */
    private fun setInterfaceAction(action: Any) {
        webViewModel.onBridgeAction(action)
    }

    /**
     * A request of the page's bridges: a plan purchase, restore or purchase-info query runs with the
     * bridge handler in this screen's lifecycle; a page to push or show modally opens in a new web
     * screen; a reload reloads the page; every other request runs as its bridge message.
     */
    private suspend fun onWebCommand(command: Any) {
        when (command) {
            is unnamed.WebBridgeAction -> unnamed.ReceiverEventAdapter(this, 26).invoke(command)
            is unnamed.PushWebViewAction -> unnamed.ColorUtils.navigate(this, unnamed.PushWebView(command.url, command.webViewType), false)
            is unnamed.ModalWebViewAction -> goToWebView(command.url, WebViewType.MODAL)
            // Goes through reloadEvent, so the collector set up in onCreate performs the reload.
            unnamed.RequestReloadAction -> webViewModel.reloadEvent.tryEmit(Unit)
            else -> unnamed.webMessageOf(command)?.let { message ->
                unnamed.WebActionHandler(message, webBridgeModules, webActionHandler, 21).invoke(null)
            } ?: TvingLog.d("web command not handled: $command")
        }
    }

    /**
     * Entry applies the enterAnim pair and exit applies the exitAnim pair. A null animation passes
     * null resource IDs to PlatformApiHelper. The bridges receive this method as their animation
     * action.
     */
    fun startTransitionAnim(isEnter: Boolean) {
        val transitionAnimation = getTransitionAnimation()
        if (isEnter) {
            PlatformApiHelper.overrideEnterTransition(
                activity = this,
                enterResId = transitionAnimation.enterAnim?.enterAnim,
                exitResId = transitionAnimation.enterAnim?.exitAnim
            )
        } else {
            PlatformApiHelper.overrideExitTransition(
                activity = this,
                enterResId = transitionAnimation.exitAnim?.enterAnim,
                exitResId = transitionAnimation.exitAnim?.exitAnim
            )
        }
    }
}
