/*
 * Shows a sports web page in a WebView that KboWebViewModel keeps, and moves that same WebView
 * into this fragment's container whenever the view is created. onCreateView binds the layout by
 * hand. onViewCreated attaches the WebView, registers the JS bridge, loads the URL unless it was
 * preloaded, and starts coroutines that collect status bar insets and the page's web events.
 * onWebEventCollected turns those events into orientation changes, share intents, haptics and
 * callbacks into the page. Back presses walk the WebView history first, then the parent back
 * stack, then finish the activity, and a global layout listener on the window root keeps the
 * content's bottom margin in step.
 */
package unnamed


import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.viewbinding.ViewBindings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.core.webkit.js.WebViewJavascriptManager
import com.ralromex.core.webkit.js.WebViewLifecycleObserver
import com.ralromex.core.webkit.js.model.ImageShareResult
import com.ralromex.core.webkit.js.model.ImageSource
import com.ralromex.core.webkit.js.model.Orientation
import com.ralromex.core.webkit.js.model.ShareSocialMediaInfo
import com.ralromex.core.webkit.js.model.toWebUiType
import com.ralromex.core.webkit.js.onChangeOrientation
import com.ralromex.core.webkit.js.onChangedUiType
import com.ralromex.core.webkit.js.onOsPermissionGranted
import com.ralromex.core.webkit.js.onShareSocialMedia
import com.ralromex.core.webkit.js.onViewAttached
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.launch
import kotlin.math.max
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.view.scaleup.search.SearchViewModel

class KboWebFragment : HiltBaseFragment(8), ComponentOwner, WebTabPage {

    /**
     * Assigned only at the end of onCreateView once every required view is found; webView,
     * onViewCreated and the layout helpers all read it, so none of them may run before that.
     */
    lateinit var kboWebBinding: KboWebBinding

    /**
     * Used only to start the share chooser; its result callback is empty, so the user's choice is
     * not reported anywhere.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    lateinit var javascriptManager: WebViewJavascriptManager

    lateinit var sportsNavigator: SportsNavigator

    /**
     * Pairs the window root view (first) with its RootLayoutListener (second), so the same
     * listener can later be removed from that view's tree observer; removal clears second but
     * keeps the holder.
     */
    var rootLayoutListener: LayoutListenerHolder? = null

    lateinit var screenStateProvider: ScreenStateProvider

    lateinit var viewStateHolder: WindowInsetsStateProvider

    lateinit var eventHolder: IntroMenuHolder

    lateinit var downloadToolTipEventHolder: DownloadToolTipEventHolder

    /**
     * Maps PlayerUiEvent to the same back handling as the back button, as wired at the end of
     * onViewCreated.
     */
    val lifecycleRegistry: BackPressHandler = BackPressHandler()

    /**
     * Attached to the fragment lifecycle in onCreate with a callback that scrolls the page to the
     * top; eventDispatcher returns it and registerEventOwner binds further owners to it.
     */
    val lifecycleObserverHolder = LifecycleHolder()

    private val interceptors by lazy { WebRequestInterceptors(this) }

    val webViewModel: KboWebViewModel by viewModels()

    private val searchViewModel: SearchViewModel by viewModels()

    /**
     * Null until onViewCreated moves the WebView into the container, and stays null when the URL
     * check fails, so callers use safe calls; reading it before onCreateView throws because the
     * binding is lateinit.
     */
    val webView: WebView?
        get() {
            val child = (kboWebBinding.webViewContainer as FrameLayout).getChildAt(0)
            return if (child is WebView) child else null
        }

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.run {
            lifecycleObserverHolder.attach(this)
            lifecycleObserverHolder.callbacks.add { scrollToTop() }
        }
    }

    /**
     * Each lookup stores its ID in missingId before checking, so the single throw at the end names
     * the first required view not found, in the order detail container, back button, error layout,
     * progress bar, status bar spacer, web view container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_web_view_home, container, false)
        var missingId = R.id.detail_container
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.detail_container) != null) {
            missingId = R.id.image_kbo_back_btn
            val backButton = ViewBindings.findChildViewById<ImageView>(view, R.id.image_kbo_back_btn)
            if (backButton != null) {
                missingId = R.id.layout_error_kbo_web
                val errorView = ViewBindings.findChildViewById<View>(view, R.id.layout_error_kbo_web)
                if (errorView != null) {
                    // Views inside the error layout throw at once with their own message; the
                    // alert icon and description only have to exist and are not kept.
                    val refreshButton = ViewBindings.findChildViewById<Button>(errorView, R.id.but_home_error_refresh)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + errorView.resources.getResourceName(R.id.but_home_error_refresh)
                        )
                    ViewBindings.findChildViewById<ImageView>(errorView, R.id.iv_home_error_alert)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + errorView.resources.getResourceName(R.id.iv_home_error_alert)
                        )
                    ViewBindings.findChildViewById<TextView>(errorView, R.id.tv_home_error_desc)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + errorView.resources.getResourceName(R.id.tv_home_error_desc)
                        )
                    val errorBinding = LayoutListenerHolder(11, errorView as ConstraintLayout, refreshButton)
                    missingId = R.id.progress_bar_kbo_loading
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar_kbo_loading)
                    if (progressBar != null) {
                        val layout = view as ConstraintLayout
                        missingId = R.id.statusbar_padding
                        val statusBarPadding = ViewBindings.findChildViewById<View>(view, R.id.statusbar_padding)
                        if (statusBarPadding != null) {
                            missingId = R.id.web_view_container
                            val webViewContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.web_view_container)
                            if (webViewContainer != null) {
                                // The root ConstraintLayout goes into two argument positions; the
                                // detail container was only checked for presence.
                                kboWebBinding = KboWebBinding(
                                    layout,
                                    backButton,
                                    errorBinding,
                                    progressBar,
                                    layout,
                                    statusBarPadding,
                                    webViewContainer
                                )
                                return layout
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logPageView()

        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

        // An invalid URL is logged to Crashlytics and a dialog offers to go back; returning here
        // skips the WebView, the layout listener and both collectors, so webView stays null for
        // this view.
        if (webViewModel.isInvalidUrl(webViewModel.sportsUrl)) {
            FirebaseCrashlytics.getInstance().log("Url: ${webViewModel.sportsUrl}")
            sportsNavigator.showNotAllowedUrlDialog(this) { pressBackButton() }
            return
        }

        // With no WebView in the view model state, nothing is attached or loaded, but the rest of
        // the setup still runs.
        webViewModel.webViewState.value?.let { state ->
            val sportsWebView = state.webView
            // A View can have only one parent, so the WebView is taken out of any earlier
            // container before addView, which would otherwise throw.
            val parent = sportsWebView.parent as? ViewGroup

            // The page is told the view is not attached yet; onViewAttached(true) is sent only
            // when the page reports ViewAttachedEvent.
            sportsWebView.onViewAttached(false)
            sportsWebView.pageUp(true)

            parent?.removeView(sportsWebView)
            (kboWebBinding.webViewContainer as FrameLayout).addView(
                sportsWebView,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
            (kboWebBinding.backButton as ImageView).setOnClickListener { pressBackButton() }

            // The page's bridge goes through the manager, so the observer removes it again when
            // this view is destroyed.
            val bridge = webViewModel.jsEventInterface
            javascriptManager.addJavascriptInterface(sportsWebView, bridge, bridge.bridgeName)
            viewLifecycleOwner.lifecycle.addObserver(WebViewLifecycleObserver(sportsWebView, javascriptManager))
            val viewModel = webViewModel
            // A URL already in the preload cache is not loaded again, so its page is kept;
            // otherwise it loads with the app headers.
            if (!viewModel.preloadCache.preloadedWebViews.containsKey(viewModel.sportsUrl)) {
                sportsWebView.loadUrl(webViewModel.sportsUrl, webViewModel.headerProvider.buildAppHeaders())
            }
        }

        // Paired with updateRootLayoutListener(false) in onDestroyView.
        updateRootLayoutListener(true)

        (kboWebBinding.backButton as ImageView).isVisible = arguments?.getBoolean("KEY_HIDE_BACK_BUTTON") != true

        // Both collectors run in the view lifecycle's scope, so they end with the view and start
        // again for the next one.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            observeStatusBarPadding(view)
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            webViewModel.webEvents.collect(::onWebEventCollected)
        }

        lifecycleRegistry.observe(activity, lifecycle, PlayerUiEvent::class) { pressBackButton() }
    }

    /** Logs the page this screen opens (the sports URL). */
    private fun logPageView() {
        TvingLog.d("KboWebFragment", "page view: ${webViewModel.sportsUrl}")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Undefined orientations return without telling the page, and the page always gets a
        // non-fixed orientation from here; immersive mode is switched on only inside MainActivity
        // and only while the current configuration is landscape.
        val orientation = when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> Orientation.Portrait(false)
            Configuration.ORIENTATION_LANDSCAPE -> Orientation.Landscape(false)
            else -> return
        }
        webView?.onChangeOrientation(orientation)
        if (ActivityUtils.findActivity(requireContext()) is MainActivity &&
            requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        ) {
            requireActivity().setImmersiveMode(true)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // The view model learns the new visibility before the base class handles the change.
        webViewModel.setVisible(!hidden)
        super.onHiddenChanged(hidden)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The WebView lives in the view model and is attached again when the view comes back (from
        // the back stack), so it is not destroyed here but when the view model is cleared.
        updateRootLayoutListener(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The download tooltip stays dismissed while this fragment is attached and is shown again
        // after it detaches.
        downloadToolTipEventHolder.events.tryEmit(DownloadToolTipEvent.DISMISS)
    }

    override fun onDetach() {
        super.onDetach()
        downloadToolTipEventHolder.events.tryEmit(DownloadToolTipEvent.SHOW)
    }
    // endregion

    /** Handles one request of the page's bridge (the events the page sends, as the view model passes them on). */
    fun onWebEventCollected(value: Any) {
        TvingLog.d("web event: $value")

        when (value) {
            is OrientationChangeEvent -> {
                // The orientation is first locked to the requested side, then opened to full
                // sensor rotation when isFix is false; a non-fixed landscape request therefore
                // ends at SCREEN_ORIENTATION_SENSOR, while a fixed one stays at SENSOR_LANDSCAPE.
                activity?.requestedOrientation = when (value.orientation) {
                    is Orientation.Landscape -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    is Orientation.Portrait -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                }

                if (value.orientation.isFix.not()) {
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }
            }

            PushPermissionRequestEvent -> {
                // Answers with whether notifications are already enabled; no permission prompt is
                // shown from here.
                webView?.onOsPermissionGranted(
                    NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
                )
            }

            is HapticFeedbackAction -> {
                view?.performHapticFeedback(value.event.hapticType)
            }

            is ShareLink4 -> {
                // Only the URL is shared, as plain text; the title becomes the chooser's title.
                val shareInfo = value.webShareInfo.url
                val title = value.webShareInfo.title

                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                }
                intent.putExtra(Intent.EXTRA_TEXT, shareInfo)

                val intentChooser = Intent.createChooser(intent, title)
                activityResultLauncher.launch(intentChooser)
            }

            UiTypeChangedEvent -> {
                webView?.onChangedUiType(screenStateProvider.screenState.value.toWebUiType())
            }

            ViewAttachedEvent -> {
                webView?.onViewAttached(true)
            }
        }
    }

    fun pressBackButton() {
        when {
            webView?.canGoBack() == true -> webView?.goBack()
            // The last KboWebFragment in the parent manager is removed with state loss allowed
            // before the pop; if none is found, the commit is empty and only the pop runs.
            parentFragmentManager.backStackEntryCount > 0 -> {
                val fm = parentFragmentManager
                val last = fm.fragments.lastOrNull { it is KboWebFragment } as KboWebFragment?
                fm.commit(allowStateLoss = true) {
                    setReorderingAllowed(true)
                    if (last != null) {
                        remove(last)
                    }
                }
                fm.popBackStack()
            }

            else -> requireActivity().finish()
        }
    }

    fun shareSocialMedia(shareInfo: ShareSocialMediaInfo, reason: String?) {
        // The request id and reason go into the result that the page receives through
        // onShareSocialMedia; without a WebView, nothing is sent.
        val result = ImageShareResult.orNull(shareInfo.requestId, reason)
        if (result == null) {
            // requestId가 없으면 JS 콜백에 결과를 회신할 수 없다.
            TvingLog.e("shareSocialMedia: requestId 누락 — 결과를 회신할 수 없다 (reason=$reason)")
            return
        }
        webView?.onShareSocialMedia(result)
    }

    /**
     * Works on the window root view, not the fragment layout. Enabling builds a new holder and
     * registers its listener. Disabling removes that listener and clears it, and does nothing when
     * no holder exists, as after the invalid-URL path.
     */
    fun updateRootLayoutListener(isEnabled: Boolean) {
        val layout = (kboWebBinding.root as ConstraintLayout).rootView
        if (isEnabled) {
            rootLayoutListener = LayoutListenerHolder(layout).apply {
                second = RootLayoutListener(layout, ::adjustBottomMargin)
                layout.viewTreeObserver.addOnGlobalLayoutListener(second as RootLayoutListener)
            }
        } else {
            rootLayoutListener?.also { holder ->
                (holder.first as View).viewTreeObserver.removeOnGlobalLayoutListener(holder.second as RootLayoutListener)
                holder.second = null
            }
        }
    }

    /**
     * Passed to RootLayoutListener as its callback. The margin is diff less 60.dp, floored at 0:
     * with 60.dp at 180 px, a diff of 500 gives 320 and any diff up to 180 gives 0. The margin is
     * only written when it changes and the layout is visible, and requestLayout applies it.
     */
    fun adjustBottomMargin(diff: Int) {
        val player = kboWebBinding.contentLayout as ConstraintLayout
        val params = player.layoutParams as ViewGroup.MarginLayoutParams
        val defaultHeight = 60.dp
        val targetMargin = max(diff - defaultHeight, 0)
        if (params.bottomMargin != targetMargin && player.visibility == View.VISIBLE) {
            params.bottomMargin = targetMargin
            player.requestLayout()
        }
    }

    /** Keeps the status bar spacer as tall as the status bar area, following the window insets. */
    private suspend fun observeStatusBarPadding(view: View) {
        viewStateHolder.attachView(view)
        viewStateHolder.windowInsetsState.collect { state ->
            kboWebBinding.statusBarPadding.updateLayoutParams { height = state.statusBarAreaHeight }
        }
    }

    override fun scrollToTop() {
        // Also run by the lifecycle callback added in onCreate; does nothing without a WebView.
        webView?.scrollTo(0, 0)
    }

    override fun registerEventOwner(owner: LifecycleOwner) {
        lifecycleObserverHolder.bind(owner)
    }

    override fun eventDispatcher(): LifecycleHolder {
        return lifecycleObserverHolder
    }

    override fun isAtTop(): Boolean {
        // At top means the WebView cannot scroll up (direction -1); a missing WebView counts as at
        // top.
        return webView?.canScrollVertically(-1)?.not() ?: true
    }

    companion object {

        /**
         * Maps URL sources to RemoteShareImage, base64 data URIs to EncodedShareImage, and Unknown
         * to null.
         */
        @JvmStatic
        fun toShareImage(source: ImageSource): ShareImage? = when (source) {
            is ImageSource.ImageUrl -> RemoteShareImage(source.url)
            is ImageSource.Base64 -> EncodedShareImage(source.dataUri)
            is ImageSource.Unknown -> null
        }
    }

}

/** A web page shown as a tab: it scrolls back to the top and follows a lifecycle owner's events. */
interface WebTabPage {
    fun scrollToTop()

    fun registerEventOwner(owner: LifecycleOwner)

    fun eventDispatcher(): LifecycleHolder
}
