/*
 * Shows a sports player web page in a WebView and connects it to the app. The constructor sets up
 * collectors on view model flows for the page URL, network errors, file picking, page events and
 * reloads. Page events are routed by onWebEventCollected to orientation, haptics, safe-area,
 * UI-type, moderation and dialog handling. onCreateView binds the layout. onViewCreated resolves
 * the URL through buildPlayerUrl, sets up clients, settings, the JS bridge and listeners, and then
 * loads the page. The later lifecycle callbacks forward pause, resume, foreground and background
 * to the page, and a window-wide layout listener drives setBottomMargin.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.core.webkit.js.WebViewJavascriptManager
import com.ralromex.core.webkit.js.WebViewLifecycleObserver
import com.ralromex.core.webkit.js.addJavaScriptInterface
import com.ralromex.core.webkit.js.model.Orientation
import com.ralromex.core.webkit.js.onBackground
import com.ralromex.core.webkit.js.onChangeContentInset
import com.ralromex.core.webkit.js.onChangeOrientation
import com.ralromex.core.webkit.js.onForeground
import com.ralromex.core.webkit.js.onModerateTvingTalk
import com.ralromex.core.webkit.js.onChangedUiType
import com.ralromex.core.webkit.js.onSafeArea
import com.ralromex.core.webkit.js.onViewAttached
import com.ralromex.core.webkit.js.model.toWebUiType
import com.ralromex.logger.TvingLog
import com.ralromex.sports.player.component.PlayerPressedOpacityImageView
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R

class KboPlayerFragment : HiltBaseFragment(7) {

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var kboWebBinding: FragmentWebViewDetailPlayerBinding

    lateinit var screenStateProvider: ScreenStateProvider
        @Inject set

    /**
     * Assigned in onViewCreated with an OpenDocument contract. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Array<String>>

    lateinit var javascriptManager: WebViewJavascriptManager
        @Inject set

    /**
     * Holds the global layout listener between updateLayoutListener(true) and
     * updateLayoutListener(false).
     */
    var layoutListenerHolder: LayoutListenerHolder? = null
    val playerViewModel: SportsWebViewModel by viewModels()

    private val webViewModel: WebViewModel by viewModels()
    /**
     * The parent's dispatcher that playerLifecycleObserver is added to in onViewCreated.
     * onDestroyView removes the observer and then clears this field.
     */
    var lifecycleOwner: LifecycleOwner? = null
    val playerLifecycleObserver = PlayerLifecycleObserver()
    /**
     * Default for the enabled flag of updateContentInset.
     */
    var contentInsetEnabled: Boolean = false

    /**
     * Read only for its insetsState, when the page asks for the safe area.
     */
    lateinit var backPressHandler: WindowInsetsStateProvider
        @Inject set

    @Inject
    lateinit var sportsNavigator: SportsNavigator

    /**
     * These collectors are set up in the constructor through launchInLifecycle.
     */
    init {
        launchInLifecycle {
            withEnterAnimFlowCollect(webViewModel) { serveUrl ->
                TvingLog.d("webView robo key : $serveUrl")
                // URL choice: an empty key falls back to the view model's default page, the fixed
                // test code maps to a fixed test page, and any other key is resolved by the view
                // model.
                when {
                    StringUtil.isEmpty(serveUrl) -> {
                        webViewModel.getWebViewUrl()
                    }

                    serveUrl == "TestCode" -> {
                        "https://player-sdk.streaming.example/webapp.html"
                    }

                    else -> {
                        webViewModel.getWebViewUrl(serveUrl)
                    }
                }
            }
        }

        launchInLifecycle {
            // Each network error event opens the dialog from navigateNetworkError, which closes
            // the screen on confirm.
            playerViewModel.networkErrorEvent.collect {
                sportsNavigator.navigateNetworkError()
            }
        }

        launchInLifecycle {
            playerViewModel.uriFlow
                .collect { uri ->
                    if (activityResultLauncher != null) {
                        // Opens the system document picker for any MIME type. The result callback
                        // registered in onViewCreated ignores the chosen document.
                        activityResultLauncher.launch(arrayOf("*/*"))
                    }
                }
        }

        // The page's events go to their handlers (onWebEventCollected).
        launchInLifecycle {
            playerViewModel.kboEventFlow.collect { event -> onWebEventCollected(event) }
        }

        launchInLifecycle {
            // Reloads the current page in place on each refresh event.
            playerViewModel.onRefreshEventFlow.collect {
                (kboWebBinding.webView as WebView).reload()
            }
        }
    }

    /** What the page asked of the app through its bridge, as the view model hands it on. */
    fun onWebEventCollected(event: KboEvent) {
        val b = this
        // Events are matched in turn, by type or, for object events, by equality. An event that
        // matches none of the branches is ignored.
        if (event is KboEvent.ShowGameStatusViewEvent) {
            // The page's game status cover goes to the player screen that hosts this page.
            getParentPlayerHost()?.let { (it as PlayerDetailFragment).onPlayerAction(PlayerDetailAction.GameStatusChanged(event.viewInfo)) }
        } else if (event is KboEvent.ChangeOrientationEvent) {
            // Each activity access is null-checked, so an event that arrives while the fragment is
            // detached changes no orientation.
            val activity = b.getActivity()
            if (activity != null) {
                val orientation = event.orientation
                // Sensor landscape and sensor portrait, so the screen may still flip within the
                // requested axis.
                val requested = if (orientation is Orientation.Landscape) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else {
                    // The orientation must be Landscape or Portrait. Any other subtype throws
                    // NoWhenBranchMatchedException.
                    if (orientation !is Orientation.Portrait) {
                        throw NoWhenBranchMatchedException()
                    }
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                }
                activity.setRequestedOrientation(requested)
            }
            // When the orientation is not fixed, the lock just set is lifted again with
            // SCREEN_ORIENTATION_SENSOR, so the web only nudges the rotation.
            if (!event.orientation.isFix) {
                val activity2 = b.getActivity()
                if (activity2 != null) {
                    activity2.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
                }
            }
        } else if (event is KboEvent.HapticEvent) {
            TvingLog.d("kbo event [" + event + "]: " + event)
            var view = b.getView();
            if (view != null) {
                // Passes the page's haptic constant as given. With no view, nothing happens.
                view.performHapticFeedback(event.hapticType)
            }
        } else if (event is KboEvent.TvingTalkModerationEvent) {
            var binding = b.kboWebBinding;
            var webView = binding.webView as WebView;
            var moderation = event.moderation;
            // Passes the reported message ids and the hidden pinned message ids back to the page.
            webView.onModerateTvingTalk(moderation.reportedMessageIdList, moderation.hiddenPinnedMessageIdList);
        } else if (event == UiTypeChangedEvent) {
            // Replies with the current screen state mapped to the web UI type.
            var binding = b.kboWebBinding;
            (binding.webView as WebView).onChangedUiType((b.screenStateProvider as ScreenStateProvider2).state.value.toWebUiType());
        } else if (event == ViewAttachedEvent) {
            // Confirms to the page that the view is attached.
            var binding = b.kboWebBinding;
            (binding.webView as WebView).onViewAttached(true);
        } else if (event == SafeAreaRequestEvent) {
            var provider = b.backPressHandler;
            var insets = provider.insetsState.value;
            // Left and right come from the system bars and bottom from the safe cutout, each
            // converted from px to dp. Top is sent as 0.
            var left = CommonUtils.pxToDp(b.requireContext(), insets.systemBars.left.toFloat());
            var right = CommonUtils.pxToDp(b.requireContext(), insets.systemBars.right.toFloat());
            var cutout = insets.safeCutout;
            var bottom = CommonUtils.pxToDp(b.requireContext(), cutout.bottom.toFloat());
            // The RectF carries inset widths, not coordinates: its right field is the right inset,
            // not a position.
            var binding = b.kboWebBinding;
            (binding.webView as WebView).onSafeArea(RectF(left, 0.0f, right, bottom));
        } else if (event is OpenFloatingWebView) {
            var navigator = b.sportsNavigator;
            var url = event.url;
            // Builds the floating web view dialog with the event's url, with native animation and
            // the modal-by-caller flag both off.
            var dialog = FloatingWebViewDialogFragment();
            var bundle = Bundle();
            bundle.putBoolean("arg_native_animated", false);
            bundle.putString("arg_url", url);
            bundle.putBoolean("arg_open_modal_web_by_caller", false);
            dialog.setArguments(bundle);
            // Shown with the activity's fragment manager rather than childFragmentManager, so the
            // dialog is attached to the activity. requireActivity throws if the fragment is
            // detached.
            var supportFragmentManager = b.requireActivity().getSupportFragmentManager();
            dialog.show(supportFragmentManager, "FloatingWebViewDialogFragment");
        }
    }

    /**
     * Null when there is no parent fragment or the parent is not a PlayerHost.
     */
    fun getParentPlayerHost(): PlayerHost? = parentFragment as? PlayerHost

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered only if a PlayerHost parent exists at attach time, and bound to this
        // fragment's lifecycle. A child result under this key asks the host to dismiss its
        // animated bottom sheet.
        if (getParentPlayerHost() != null) {
            childFragmentManager.setFragmentResultListener(
                "request_key_tving_talk_bottom_sheet", this
            ) { _, _ ->
                getParentPlayerHost()?.tryDismissAnimatedPlayerBottomSheet()
            }
        }
    }

    /**
     * Resolves the page URL, and the first match wins. A stored SPORTS_URL is normalized and used.
     * Otherwise an empty CODE gives "", the test code gives the fixed test page, a code starting
     * with L gives a news clip URL, and any other code gives a sports player URL. Resolver
     * failures are logged and yield "". Example: with SPORTS_URL empty, CODE "L12" goes to
     * NewsClip and CODE "G7" goes to SportsPlayer. Each call reads the preferences again.
     */
    fun buildPlayerUrl(): String {
        val state = playerViewModel
        val prefs = state.preferences
        // A missing key reads as empty. A stored value of another type makes the cast throw
        // ClassCastException.
        val sportsUrl = prefs.get("SPORTS_URL") as String? ?: ""
        val code = prefs.get("CODE") as String? ?: ""

        return when {
            sportsUrl.isNotEmpty() -> state.sessionStore.normalizeAppUrl(sportsUrl)
            code.isEmpty() -> ""
            code == "TestCode" -> "https://player-sdk.streaming.example/webapp.html"
            code.startsWith("L") -> state.webUrlResolver.getUrl(WebViewUrlType.NewsClip(code))
                .onFailure { TvingLog.e(it) }
                .getOrEmpty()
            else -> state.webUrlResolver.getUrl(WebViewUrlType.SportsPlayer(code))
                .onFailure { TvingLog.e(it) }
                .getOrEmpty()
        }
    }

    /**
     * The right meta area shows only when the host is a RightMetaHostActivity. This runs on view
     * creation and on each configuration change.
     */
    fun updatePlayerVisibility() {
        (kboWebBinding.rightMetaArea as FrameLayout).visibility =
            if (requireContext().findActivity() is RightMetaHostActivity) View.VISIBLE else View.GONE
    }

    fun setBottomMargin(bottomMargin: Int) {
        val contentLayout = kboWebBinding.contentLayout as ConstraintLayout
        val params = contentLayout.layoutParams as ViewGroup.MarginLayoutParams
        // Skipped when the margin is unchanged or the content is hidden. This runs from the global
        // layout listener, so requesting layout on every pass would set off a new layout pass each
        // time.
        if (params.bottomMargin != bottomMargin && contentLayout.visibility == View.VISIBLE) {
            params.bottomMargin = bottomMargin
            contentLayout.requestLayout()
        }
    }

    /**
     * Binds the layout by hand. Each required view is looked up in order, with missingId tracking
     * the one being checked, so the error names the first missing view. The bottom meta area is
     * required but not kept.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_web_view_detail_player, container, false)
        var missingId = R.id.frame_layout_bottom_meta_area
        if ((ViewFinder.findChildViewById(view, R.id.frame_layout_bottom_meta_area) as FrameLayout?) != null) {
            missingId = R.id.frame_layout_right_meta_area
            val rightMetaArea = ViewFinder.findChildViewById(view, R.id.frame_layout_right_meta_area) as FrameLayout?
            if (rightMetaArea != null) {
                missingId = R.id.image_kbo_player_back_btn
                val backButton =
                    ViewFinder.findChildViewById(view, R.id.image_kbo_player_back_btn) as PlayerPressedOpacityImageView?
                if (backButton != null) {
                    missingId = R.id.progress_bar_kbo_player_loading
                    val loadingBar = ViewFinder.findChildViewById(view, R.id.progress_bar_kbo_player_loading) as ProgressBar?
                    if (loadingBar != null) {
                        val root = view as ConstraintLayout
                        missingId = R.id.view_kbo_player_area
                        if ((ViewFinder.findChildViewById(view, R.id.view_kbo_player_area) as FrameLayout?) != null) {
                            missingId = R.id.web_view_kbo_player
                            val webView = ViewFinder.findChildViewById(view, R.id.web_view_kbo_player) as WebView?
                            if (webView != null) {
                                // The root ConstraintLayout is passed twice, as root and as
                                // contentLayout, so setBottomMargin changes the root's own margin.
                                kboWebBinding = FragmentWebViewDetailPlayerBinding(
                                    root, rightMetaArea, backButton, loadingBar, root, webView
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. Reports the missing view's resource name.
        ThrowHelper.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        TvingLog.d("kbo player size onConfigurationChanged")

        updatePlayerVisibility()

        // Maps the configuration orientation to a non-fixed Orientation for the page. An undefined
        // orientation sends nothing.
        val orientation = when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> Orientation.Landscape(false)
            Configuration.ORIENTATION_PORTRAIT -> Orientation.Portrait(false)
            else -> null
        }
        orientation?.let { (kboWebBinding.webView as WebView).onChangeOrientation(it) }

        // Checks the current resources configuration, not newConfig, to decide on landscape mode
        // inside a PlayerHostActivity.
        if (requireContext().findActivity() is PlayerHostActivity &&
            requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        ) {
            enterLandscapeMode(requireActivity())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the observer added to the parent's lifecycle in onViewCreated, so the parent
        // stops calling it once the view is gone.
        lifecycleOwner?.lifecycle?.removeObserver(playerLifecycleObserver)
        lifecycleOwner = null
        updateLayoutListener(false)
        // Tells the parent the player closed. The host must be a PlayerDetailFragment, or the cast
        // throws ClassCastException.
        getParentPlayerHost()?.let { (it as PlayerDetailFragment).onPlayerAction(PlayerDetailAction.CloseClicked) }
    }

    fun updateLayoutListener(enable: Boolean) {
        // rootView is the top of the window's view tree, so layout changes anywhere in the window
        // reach the listener.
        val activityRootView = (kboWebBinding.root as ConstraintLayout).rootView
        if (enable) {
            // Each enable builds a new holder and listener. The bottom margin the listener
            // computes goes to setBottomMargin.
            layoutListenerHolder = LayoutListenerHolder(activityRootView).apply {
                listener = RootLayoutListener(activityRootView) { bottomMargin -> setBottomMargin(bottomMargin) }
                activityRootView.viewTreeObserver.addOnGlobalLayoutListener(listener as RootLayoutListener)
            }
        } else {
            // Disabling removes the listener and nulls it but keeps the holder. With no holder, it
            // does nothing.
            layoutListenerHolder?.run {
                (rootView as View).viewTreeObserver.removeOnGlobalLayoutListener(listener as RootLayoutListener?)
                listener = null
            }
        }
    }

    override fun onPause() {
        // The WebView is paused before super here and resumed after super in onResume, so the
        // page's processing follows the fragment.
        TvingLog.d("lifecycle onPause")
        (kboWebBinding.webView as WebView).onPause()
        super.onPause()
    }

    override fun onResume() {
        TvingLog.d("lifecycle onResume")
        (kboWebBinding.webView as WebView).onResume()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // The page is told it is in the foreground after super.onStart, and in the background
        // before super.onStop.
        TvingLog.d("lifecycle onStart")
        (kboWebBinding.webView as WebView).onForeground()
    }

    override fun onStop() {
        TvingLog.d("lifecycle onStop")
        (kboWebBinding.webView as WebView).onBackground()

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyWindowInsets(this)

        // With no URL there is nothing to show, so the screen closes right away and setup stops.
        if (buildPlayerUrl().isEmpty()) {
            requireActivity().onBackPressed()
            return
        }
        // A page off the allowed-url list is not shown: the navigator's dialog says so, and its
        // dismissal closes this screen.
        if (playerViewModel.isUrlResolved(buildPlayerUrl())) {
            // The rejected URL is logged to Crashlytics before the dialog opens.
            FirebaseCrashlytics.getInstance().log("Url: ${buildPlayerUrl()}")
            (sportsNavigator as SportsNavigator).showNotAllowedUrlDialog(this, requireActivity()::onBackPressed)
            return
        }

        val webView = kboWebBinding.webView as WebView
        webView.apply {
            setBackgroundColor(Color.TRANSPARENT)
            // The view model's client handles navigation when present. The chrome client is the
            // jsEventHandler in every case.
            playerViewModel.webState?.let { defaultWebViewClient ->
                setWebViewClient(defaultWebViewClient)
            }
            setWebChromeClient(playerViewModel.jsEventHandler)
        }

        (kboWebBinding.backButton as PlayerPressedOpacityImageView).setOnClickListener {
            // In a PlayerHostActivity, back finishes that activity. Elsewhere, the page is cleared
            // to a blank page and PlayerHostActivity is brought up; SINGLE_TOP with CLEAR_TOP
            // reuses an existing instance and finishes the activities above it.
            if (getActivity() is PlayerHostActivity) {
                requireActivity().finish()
            } else {
                webView.clearHistory()
                webView.loadUrl("about:blank")
                requireContext().startActivity(
                    PlayerHostActivity.createIntent(requireContext()).apply {
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                )
            }
        }

        val channelTalkToWebInterface =
            playerViewModel.webStateInfo.value?.jsEventInterface
        // The page's JS bridge is added only when the view model's web state holds an interface.
        channelTalkToWebInterface?.let {
            webView.addJavaScriptInterface(it, javascriptManager)
        }

        playerViewModel.sessionStore.applySettings(webView.settings)
        // Text zoom follows the system font scale in percent, capped at 150: a scale of 1.3 gives
        // 130, 2.0 gives 150 and 0.85 gives 85.
        webView.settings.textZoom = resources.configuration.run {
            val fontScale = fontScale
            if (fontScale > 1.5f) 150 else (fontScale * 100).toInt()
        }

        // Runs in the view model scope, so it outlives this view.
        playerViewModel.viewModelScope.launch {
            playerViewModel.sendInitialCookieInfoEvent()
        }
        // Builds the URL again through buildPlayerUrl and sends the session's headers with it.
        webView.loadUrl(buildPlayerUrl(), playerViewModel.sessionStore.buildWebHeaders())
        // Ties the JS manager to the view lifecycle through the observer.
        viewLifecycleOwner.lifecycle.addObserver(WebViewLifecycleObserver(webView, javascriptManager))

        updatePlayerVisibility()
        updateLayoutListener(true)

        // Registered here, before the fragment is started, as the Activity Result API requires.
        // The empty callback drops the picked document.
        activityResultLauncher =
            registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.OpenDocument()) { }

        // Cancelled with the view. A region change redirect opens the unavailable-region dialog.
        viewLifecycleOwner.lifecycleScope.launch {
            webViewModel.appToWebInterface.redirectRegionChange.collect {
                sportsNavigator.navigateUnavailableRegion()
            }
        }

        // Only a parent that implements LifecycleOwnerAware supplies a dispatcher. Otherwise
        // lifecycleOwner stays null and nothing is observed.
        val dispatcher = (parentFragment as? LifecycleOwnerAware)?.dispatcher
        lifecycleOwner = dispatcher
        if (dispatcher != null) {
            dispatcher.registry.addObserver(playerLifecycleObserver)
        }
    }

    /** The page could not load for the network: the navigator's dialog says so, and confirming closes the screen. */
    private fun SportsNavigator.navigateNetworkError() = showConfirmDialog(
        this@KboPlayerFragment,
        com.ralromex.core.webkit.js.model.DialogInfo(
            "network_error",
            getString(R.string.dialog_network_disconnected),
            getString(R.string.common_confirm),
            getString(R.string.common_cancel),
        ),
    ) { requireActivity().onBackPressed() }

    /** The page is not served in the user's region: the navigator's dialog says so, and confirming closes the screen. */
    private fun SportsNavigator.navigateUnavailableRegion() = showConfirmDialog(
        this@KboPlayerFragment,
        com.ralromex.core.webkit.js.model.DialogInfo(
            "unavailable_region",
            getString(R.string.download_error_alert_not_in_service_region_title),
            getString(R.string.common_confirm),
            getString(R.string.common_cancel),
        ),
    ) { requireActivity().onBackPressed() }

    companion object {
        // Sends the content inset to the web page: 32dp on large screens, 24dp otherwise, 0 when disabled.
        fun updateContentInset(
            fragment: KboPlayerFragment,
            enabled: Boolean = fragment.contentInsetEnabled,
            isLargeScreen: Boolean = (fragment.screenStateProvider as ScreenStateProvider2).state.value.isLargeScreen
        ) {
            // Only the second of the four inset values can be nonzero. When enabled is false, all
            // four are 0 whatever the screen size.
            val insetLeft: Double = if (enabled) (if (isLargeScreen) 32 else 24).dp.toDouble() else 0.0
            (fragment.kboWebBinding.webView as WebView).onChangeContentInset(
                0.0, insetLeft, 0.0, 0.0
            )
        }
    }
}
