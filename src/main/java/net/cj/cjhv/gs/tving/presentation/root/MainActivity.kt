/*
 * Hosts the app's main screen and routes TvingRoute navigation requests to the right tab, back
 * stack or dialog. Intents carry a route as JSON under EXTRA_TVING_ROUTE: onNewEvent decodes it,
 * onRoute queues it on messageChannel, and handleEvent in the companion dispatches each route type
 * to eventRouter or menuController. A route that arrives before eventRouter exists is held in
 * pendingEvent, and an intent that arrives after state is saved is held in pendingIntent until
 * onPostResume. onCreate sets up the window, composes the content, migrates download settings and
 * launches start-up coroutines. onResume/onPause toggle isActive and cast callbacks, and onDestroy
 * tears down preloaded WebViews and cast state.
 */
package net.cj.cjhv.gs.tving.presentation.root

import com.ralromex.core.nav.TvingRoute

import android.app.ActivityManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.KeyEvent
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener
import com.ralromex.core.cast.googlecast.GoogleCastManager
import com.ralromex.core.domain.intro.model.provision.MenuType
import com.ralromex.core.domain.intro.model.provision.Provisioning
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.UiText
import com.ralromex.inappbilling.GoogleInAppViewModel
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace
import com.ralromex.web.scaleup.type.WebViewType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R
import unnamed.AppSettings
import unnamed.AdRepository
import unnamed.AnalyticsEventCollector
import unnamed.GetScreenCodeUseCase
import unnamed.LayoutListenerHolder
import unnamed.ActivityHost
import unnamed.OverlayHost
import unnamed.AnalyticsHelper
import unnamed.AppConstants
import unnamed.AppInfo
import unnamed.OneLinkManager
import unnamed.BackPolicy
import unnamed.BackPressHandler
import unnamed.BaseDimensions
import unnamed.BrazeController
import unnamed.BrazeControllerImpl
import unnamed.WebViewPreloadManager
import unnamed.CastSessionAction
import unnamed.ClearRoute
import unnamed.AuthGateNavigator
import unnamed.RouteContentType as ContentType
import unnamed.ContextHelper
import unnamed.CpuDiagnostics
import unnamed.DarkPatternPopUpViewModel
import unnamed.DialogCallbacks
import unnamed.DialogStore
import unnamed.DownloadListRoute
import unnamed.DownloadManagerListener
import unnamed.DownloadSettings
import unnamed.DownloadSummary
import unnamed.DownloadToolTipEvent
import unnamed.DownloadToolTipEventHolder
import unnamed.ErrorTrackingUtil
import unnamed.ScreenEventForwarder as EventForwarder
import unnamed.EventHandler
import unnamed.EventNavigator
import unnamed.FlowHostFragment
import unnamed.ForegroundEventBus
import unnamed.FragmentBackStackListener
import unnamed.FragmentEventSink
import unnamed.FragmentRouter
import unnamed.HomeContentRoute
import unnamed.HomeFragment
import unnamed.HomeRoute
import unnamed.HomeSectionRoute
import unnamed.InsetsDelegate
import unnamed.WindowInsetsBinder as InsetsListener
import unnamed.PendingEvent
import unnamed.LifecycleEventPoster
import unnamed.EventChannel
import unnamed.LiveChannelRequest
import unnamed.LiveRoute
import unnamed.LiveRouteCoroutine
import unnamed.LiveTabRequest
import unnamed.LiveType2
import unnamed.LoadingListener
import unnamed.HackleEventTracker
import unnamed.MainActivityAction
import unnamed.MainActivityCallbacks
import unnamed.MainActivityContent
import unnamed.MainActivityCoroutine
import unnamed.MainBinding
import unnamed.MainLifecycleObserver
import unnamed.MainViewModel
import unnamed.MenuBoardLoaders
import unnamed.MenuController
import unnamed.MenuNavigator
import unnamed.MenuNavigatorImpl
import unnamed.CheckWhiteListUseCase
import unnamed.MenuRoute
import unnamed.DownloadMigrationCoroutine
import unnamed.PendingDeepLinkHolder
import unnamed.CastLauncher
import unnamed.LoginLauncher
import unnamed.SignInHandler
import unnamed.IntroMenuHolder
import unnamed.TabReselectHolder
import unnamed.LifecycleOwnerHolder
import unnamed.PlayerDetailFragment
import unnamed.PlayerFragment
import unnamed.PlayerHostCallbacks
import unnamed.PlayerRoute
import unnamed.PopUpPreferenceRepository
import unnamed.PreferenceProviderImpl
import unnamed.PreferenceStore
import unnamed.PresentationKind
import unnamed.RefreshCoroutine
import unnamed.FragmentRegistry
import unnamed.RouteCoroutine
import unnamed.PendingEntryFilter
import unnamed.ScreenState
import unnamed.ScreenStateProvider
import unnamed.SessionStore
import unnamed.ShortsRequest
import unnamed.ShortsRequestState
import unnamed.ShortsOpenRoute as ShortsRoute
import unnamed.ShortsType3
import unnamed.StackAction
import unnamed.TdsDialogFragment as TdsDialog
import unnamed.TdsDialogFactory
import unnamed.ThrottleTimer
import unnamed.TvQrLoginErrorFragment as TvQrLoginHostFragment
import unnamed.TvingDownloadManager
import unnamed.DeepLinkMatcher
import unnamed.ViewModelCoroutine
import unnamed.VolumeManager
import unnamed.InAppPurchaseHelper
import unnamed.WatchingContentRequest
import unnamed.WebMenuRoute
import unnamed.WebRoute
import unnamed.PlayerViewModel
import unnamed.WindowCallbacks
import unnamed.WindowInsetsStateProvider
import unnamed.dismissAllDialogs
import unnamed.dismissFragmentByTag
import unnamed.findFragments
import unnamed.getScreenSize
import unnamed.goToWebView
import unnamed.observeScreenState
import unnamed.routeJson
import unnamed.setImmersiveMode

/**
 * Implements the host interfaces that fragments and the composed content call back into; several
 * overrides only forward to delegate, eventRouter, insetsDelegate or enablePlayerOverlay.
 */
@Suppress("UNUSED_PARAMETER")
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), EventForwarder, LoadingListener, FragmentEventSink, BackPolicy, LifecycleEventPoster, EventHandler, PlayerHostCallbacks, DialogCallbacks, WindowCallbacks, InsetsListener, ActivityHost, OverlayHost {
    /**
     * Process-wide flags plus static entry points that take the activity as an explicit argument,
     * so they can be called without an instance receiver.
     */
    companion object {
        @Volatile
        @JvmStatic
        var isAlive = false

        /** The flag the main content's callbacks (LambdaDispatcher4 11-13) read. */
        @JvmField
        var isActive = false

        /**
         * Extra whose value is a JSON-encoded TvingRoute; onNewEvent removes it once consumed, so
         * a redelivered intent does not route twice.
         */
        private const val EXTRA_TVING_ROUTE = "EXTRA_TVING_ROUTE"

        /**
         * emit is a suspending call, so callers need a coroutine; the cast manager's listeners
         * decide what a CHECK_SESSION request does.
         */
        @JvmStatic
        suspend fun requestCastSession(activity: MainActivity) {
            activity.googleCastManager.castEventBus.events.emit(CastSessionAction.CHECK_SESSION)
        }

        /**
         * Dispatches one route by its type; each branch returns after handling, and only unmatched
         * types reach router.navigate at the end.
         */
        @JvmStatic
        fun handleEvent(activity: MainActivity, event: TvingRoute) {
            with(activity) {
                val router = eventRouter
                // Without an event router nothing can be routed yet, so the route is parked; a
                // second early route overwrites the first, so only the latest one is kept.
                if (router == null) {
                    pendingEvent = event
                    return
                }

                when (event) {
                    is PlayerRoute -> {
                        val live = event.channelCode
                        // A live player route with a channel code but no content code goes to
                        // LiveRouteCoroutine to be resolved first, and it skips the throttle
                        // below.
                        if (event.contentType == ContentType.LIVE && event.contentCode.isNullOrEmpty() && !live.isNullOrEmpty()) {
                            // Live channel: resolver needed to get episodeId
                            lifecycle.coroutineScope.launch(block = LiveRouteCoroutine(activity, event, live, null, 4))
                            return
                        }

                        // Player routes arriving faster than the throttle interval are dropped.
                        val lastMark = messageThrottle.lastMark
                        // A null mark means no player route has been accepted yet. With an
                        // interval of 500 ms, a route 200 ms after the last accepted one is
                        // dropped and one at 600 ms passes.
                        if (lastMark == null || lastMark.elapsedNow() >= messageThrottle.interval) {
                            // The mark moves only when a route is accepted, so dropped routes do
                            // not extend the quiet window.
                            messageThrottle.lastMark = messageThrottle.timeSource.markNow()
                            (brazeInAppMessageController as BrazeControllerImpl).canDisplay.set(false)
                            // Navigates first, then cancels any earlier follow-up job before
                            // starting a new one, so at most one RouteCoroutine started here is
                            // live at a time.
                            eventRouter?.navigate(event)
                            pendingJob?.cancel()
                            pendingJob = lifecycle.coroutineScope.launch(block = RouteCoroutine(activity, event, null, 19))
                        }
                        return
                    }

                    is ShortsRoute -> {
                        // Outside the shorts tab the shorts screen is pushed over the current tab,
                        // and the copy records the current menu as its origin; with no
                        // menuController the route is dropped.
                        if (!event.isInShortsTab && (bottomNavigator as MenuNavigatorImpl?)?.currentMenu != MenuType.SHORTS) {
                            val controller = menuController
                            if (controller != null) {
                                controller.router.navigate(
                                    ShortsRoute(
                                        event.contentCode,
                                        event.mediaCode,
                                        event.shortsInfo,
                                        (controller.menuNavigator as MenuNavigatorImpl).currentMenu,
                                        dismissKey = event.dismissKey,
                                        dismissValue = event.dismissValue,
                                    ),
                                )
                            }
                            return
                        }
                        val controller = menuController
                        if (controller != null) {
                            // The count is pre-incremented, so each request gets a new id (a count
                            // of 2 gives id 3), and a repeat of the same media still differs from
                            // the previous request.
                            val requestId = ++controller.shortsState.requestCount
                            controller.shortsState.request.value = ShortsRequest(
                                event.mediaCode,
                                event.shortsInfo,
                                event.dismissKey,
                                event.dismissValue,
                                requestId,
                            )
                            // The shorts tab root is replaced and the tab selected after the
                            // request is published, so the shorts screen finds the request when it
                            // opens.
                            controller.router.replaceRoot(ShortsType3.INSTANCE)
                            (controller.menuNavigator as MenuNavigatorImpl).select(MenuType.SHORTS)
                        }
                        return
                    }

                    is DownloadListRoute -> {
                        // The download tooltip is dismissed before the list opens, so it does not
                        // stay over the new screen.
                        downloadToolTipEventHolder.events.tryEmit(DownloadToolTipEvent.DISMISS)
                        val controller = menuController
                        if (controller != null) {
                            // The download list is pushed on top of the home root, then the home
                            // tab is selected to show it.
                            controller.router.navigateFrom(HomeRoute, DownloadListRoute)
                            (controller.menuNavigator as MenuNavigatorImpl).select(MenuType.HOME)
                        }
                        return
                    }

                    is HomeSectionRoute -> {
                        val controller = menuController
                        if (controller != null) {
                            // The section screen, keyed by its id, is pushed on the home stack,
                            // and then the home tab is shown.
                            controller.router.navigateFrom(HomeRoute, HomeSectionRoute(event.sectionId))
                            (controller.menuNavigator as MenuNavigatorImpl).select(MenuType.HOME)
                        }
                        return
                    }

                    is LiveRoute -> {
                        (brazeInAppMessageController as BrazeControllerImpl).canDisplay.set(false)
                        val controller = menuController
                        if (controller != null) {
                            // The live tab is reset to its root and selected, and only then is
                            // LiveTabRequest posted to the live screen.
                            controller.router.replaceRoot(LiveType2.INSTANCE)
                            (controller.menuNavigator as MenuNavigatorImpl).select(MenuType.LIVE)
                            controller.liveChannelEvents.events.post(LiveTabRequest)
                        }
                        return
                    }

                    is HomeContentRoute -> {
                        (brazeInAppMessageController as BrazeControllerImpl).canDisplay.set(false)
                        val controller = menuController
                        if (controller != null) {
                            // Home is reset to its root and selected, and the stack controller is
                            // updated before the watching-content request is published with the
                            // content and episode ids.
                            controller.router.replaceRoot(HomeRoute)
                            (controller.menuNavigator as MenuNavigatorImpl).select(MenuType.HOME)
                            controller.stackController.update(HomeRoute, StackAction(1))
                            controller.watchingContent.content.value = WatchingContentRequest(event.contentId, event.episodeId)
                        }
                        return
                    }

                    is ClearRoute -> {
                        // Pending entries are cleared first; then every tab's back stack is
                        // trimmed to its root entry. For example, [Home, A, B] becomes [Home]. The
                        // loop also stops if removeLastOrNull returns null.
                        clearPendingEvents()
                        eventRouter?.let { current ->
                            val stack = current.store
                            for (backStack in stack.stacks.values) {
                                // Keep only the root entry of every tab.
                                while (backStack.entries.size > 1 && backStack.removeLastOrNull() != null) {
                                }
                            }
                            // After trimming, the root tab is selected, and the fragment registry
                            // is emptied so no cached fragment or state outlives the cleared
                            // stacks.
                            stack.select(stack.rootKey)
                        }
                        fragmentRegistry.fragments.clear()
                        fragmentRegistry.fragmentStates.clear()
                        fragmentRegistry.currentKey = null
                        return
                    }

                    is MenuRoute -> {
                        // Opens the menu with no arguments; with no menuController the route is
                        // ignored.
                        menuController?.openMenu(event.menuType, null)
                        return
                    }

                    is WebMenuRoute -> {
                        val url = event.url
                        val animType = event.animType
                        val menuType = event.menuType
                        // "modal" wins regardless of the menu type. Otherwise, a menu found in the
                        // bottom navigator becomes a tab, and any other (index -1, or no
                        // navigator) becomes a home category.
                        val pathType = if (animType == "modal") {
                            PresentationKind.Modal
                        } else {
                            val tabIndex = (bottomNavigator as MenuNavigatorImpl?)?.indexOf(menuType) ?: -1
                            if (tabIndex >= 0) PresentationKind.BottomTab else PresentationKind.HomeCategory
                        }

                        when (pathType) {
                            PresentationKind.Modal -> {
                                // Modal web pages open directly and return, so no WebRoute is
                                // pushed for them.
                                goToWebView(event.url, WebViewType.MODAL)
                                return
                            }

                            PresentationKind.BottomTab -> {
                                menuController?.selectTab(menuType)
                            }

                            PresentationKind.HomeCategory -> {
                                // The URL and animation type reach the category menu in its
                                // argument bundle under the two keys declared below.
                                menuController?.openMenu(
                                    menuType,
                                    bundleOf(
                                        KEY_SPORTS_URL to url,
                                        KEY_TRANSITION_ANIM_TYPE to animType,
                                    ),
                                )
                            }
                        }
                        // Both the tab and category paths push a WebRoute after switching menus;
                        // it is skipped when eventRouter is null.
                        eventRouter?.navigate(WebRoute(url, animType))
                        return
                    }

                    else -> {
                        // Routes with no special handling go to the router captured at the top,
                        // which is known to be non-null here.
                        router.navigate(event)
                    }
                }
            }
        }

        /**
         * Bundle keys read by the menu opened for a web category route.
         */
        private const val KEY_SPORTS_URL = "KEY_SPORTS_URL"
        private const val KEY_TRANSITION_ANIM_TYPE = "KEY_TRANSITION_ANIM_TYPE"

        @JvmStatic
        fun showWebViewPermissionDialog(activity: MainActivity) {
            // A dialog without a close button whose only action is confirm, which finishes the
            // activity.
            val dialog = TdsDialogFactory.newDialog(
                TdsDialogData(
                    title = TdsDialogData.Title(
                        text = activity.getString(R.string.scaleupweb_dialogtitle)!!,
                        showClose = false,
                    ),
                    description = activity.getString(R.string.web_view_allow_web_view_url)!!,
                    primaryButtonAction = TdsDialogData.ButtonAction(
                        text = UiText.Res(R.string.common_confirm),
                        action = { activity.finish() },
                    ),
                ),
                false, null, null, 0x18,
            )

            // Uses the same "TdsDialog" tag as the other dialogs here; showMessageDialog detects
            // these by type, not tag.
            dialog.show(activity.supportFragmentManager, "TdsDialog")
        }
    }

    /**
     * ActivityHost's activity is this instance itself.
     */
    override val activity: MainActivity get() = this

    var insetsDelegate: InsetsDelegate = InsetsDelegate()
    var backHandler: BackPressHandler = BackPressHandler()

    /**
     * Lazy, so onResume's add and onDestroy's remove use the same listener object, and the removal
     * matches the registration.
     */
    val sessionListener by lazy(MainActivityAction(this, 3))

    val mainViewModel: MainViewModel by viewModels()

    val homeViewModel: DarkPatternPopUpViewModel by viewModels()

    val playerViewModel: PlayerViewModel by viewModels()

    val inAppBillingViewModel: GoogleInAppViewModel by viewModels()

    /**
     * Main-thread handler; all of its pending callbacks and messages are dropped in onDestroy.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Caches route fragments and their states; refreshPlayerState reads the home fragment from it,
     * and ClearRoute empties it.
     */
    val fragmentRegistry = FragmentRegistry()

    val requestState = ShortsRequestState(14, 0)

    /**
     * Read once in onCreate when deciding AppConstants.isEffectEnabled.
     */
    val lowRamCheck by lazy(MainActivityAction(this, 4))

    val activityCallbacks = MainActivityCallbacks(this)

    var initialLaunch = true

    /**
     * Reset to false on every onStart and set true by enablePlayerOverlay; pipState is its
     * read-only view, which onUserLeaveHint checks.
     */
    val playerVisibleState = MutableStateFlow(false)
    val pipState: StateFlow<Boolean> = playerVisibleState.asStateFlow()

    /**
     * Registered recursively in onCreate and unregistered in onDestroy.
     */
    val fragmentCallbacks = FragmentBackStackListener(this, 0)

    /**
     * Holds the time mark of the last accepted player route, together with the interval and time
     * source handleEvent compares against.
     */
    val messageThrottle = ThrottleTimer()
    /**
     * onRoute uses tryEmit, which never suspends: with no collector the route is not kept, and
     * when all 16 extra slots are taken by a slow collector it is dropped.
     */
    val messageChannel = MutableSharedFlow<TvingRoute>(extraBufferCapacity = 16)

    val lifecycleObserver = MainLifecycleObserver()

    /**
     * Assigned in onCreate before setContent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainBinding

    /**
     * Hilt fills these fields through the generated base class's onCreate, so they are usable once
     * super.onCreate has returned.
     */
    @Inject lateinit var screenStateProvider: ScreenStateProvider
    @Inject lateinit var authGateNavigator: AuthGateNavigator
    @Inject lateinit var analyticsHelper: AnalyticsHelper
    @Inject lateinit var windowInsetsStateProvider: WindowInsetsStateProvider
    @Inject lateinit var sessionStore: SessionStore
    @Inject lateinit var eventChannel: EventChannel
    @Inject lateinit var purchaseRestoreManager: InAppPurchaseHelper
    @Inject lateinit var downloader: DownloadManagerListener
    @Inject lateinit var oneLinkManager: OneLinkManager
    @Inject lateinit var googleCastManager: GoogleCastManager
    @Inject lateinit var popUpPreferenceRepository: PopUpPreferenceRepository
    @Inject lateinit var volumeManager: VolumeManager
    @Inject lateinit var currentTopRouteHolder: LifecycleOwnerHolder
    @Inject lateinit var preference: PreferenceStore
    @Inject lateinit var pipController: IntroMenuHolder
    /** The bottom-menu state holder (the same singleton as [pipController]), read by the main content. */
    val currentMenuStateHolder: IntroMenuHolder get() = pipController
    @Inject lateinit var tabReselectHolder: TabReselectHolder
    @Inject lateinit var pendingDeepLinkHolder: PendingDeepLinkHolder
    @Inject lateinit var deviceInfoProvider: AppInfo
    @Inject lateinit var logoutHandler: HackleEventTracker
    @Inject lateinit var cpuDiagnostics: CpuDiagnostics
    @Inject lateinit var pageTracker: CheckWhiteListUseCase
    @Inject lateinit var webViewPreloadManager: WebViewPreloadManager
    @Inject lateinit var brazeInAppMessageController: BrazeController
    @Inject lateinit var dialogStore: DialogStore
    @Inject lateinit var appLinkManager: DeepLinkMatcher
    @Inject lateinit var downloadToolTipEventHolder: DownloadToolTipEventHolder
    @Inject lateinit var fragmentRouter: FragmentRouter
    @Inject lateinit var analytics: AdRepository
    @Inject lateinit var eventCollector: AnalyticsEventCollector
    @Inject lateinit var getScreenCodeUseCase: GetScreenCodeUseCase
    @Inject lateinit var introNavigator: LayoutListenerHolder

    /** The parts the main content (MainActivityContentLambda) is built from, under the names it reads. */
    val viewModel: MainViewModel get() = mainViewModel
    val shellClient: ActivityHost get() = this
    val deepLinkManager: PendingDeepLinkHolder get() = pendingDeepLinkHolder
    /**
     * Written by navigateToMenu when no menuController exists yet, so the content can route the
     * live request later.
     */
    val liveDeeplinkHolder = MutableStateFlow<LiveChannelRequest?>(null)
    val weeklyScheduleDeeplinkStore = MutableStateFlow<String?>(null)
    val screenRouter: FragmentRouter get() = fragmentRouter
    /** The user's membership (paid or free) from the app preferences, as the player screens build it. */
    val membershipTypeResolver: membership.MembershipTypeResolver by lazy { membership.MembershipTypeResolver(unnamed.AppPreference(this)) }

    /** The app settings, which the activity injector sets in this slot (CoreComponent.viewModelProvider()). */
    @JvmField var viewModelProvider: AppSettings? = null

    @JvmField var menuBinding: MenuBoardLoaders? = null

    /**
     * Set by setEventForwarder; while it is null, makeLoadingValue does nothing.
     */
    var delegate: EventForwarder? = null

    /**
     * When null, handleEvent parks routes in pendingEvent, isPlayerShowing is false, and onEvent
     * and clearPendingEvents do nothing.
     */
    var eventRouter: EventNavigator? = null

    /**
     * The latest route that arrived before eventRouter existed; handleEvent only writes it.
     */
    var pendingEvent: TvingRoute? = null

    /**
     * The follow-up job of the last accepted player route, cancelled when the next one is
     * accepted.
     */
    var pendingJob: Job? = null

    /** Set once the content is composed; an action asked for before then waits in [pendingAction]. */
    var loginLauncher: LoginLauncher? = null
    var castLauncher: CastLauncher? = null
    var signInHandler: SignInHandler? = null
    var pendingAction: (() -> Unit)? = null

    /**
     * Runs the action at once; it neither reads nor clears pendingAction.
     */
    fun runPendingAction(action: () -> Unit) = action()

    var callback: (() -> Unit)? = null

    /**
     * handleEvent reads the current menu and tab index from it through MenuNavigatorImpl; null
     * means no tab is known yet, so web menus fall to the category path.
     */
    var bottomNavigator: MenuNavigator? = null

    var currentMenu: MenuType? = null

    /**
     * Shorts, download, section, live, home-content, menu and web routes go through it; while it
     * is null those routes are silently dropped.
     */
    var menuController: MenuController? = null

    /**
     * An intent copy kept while fragment state is saved, replayed by onPostResume.
     */
    var pendingIntent: Intent? = null

    /**
     * Stores the forwarder; a later call replaces the earlier one.
     */
    override fun setEventForwarder(screenForwarder: EventForwarder) {
        delegate = screenForwarder
    }

    /**
     * Forwards to the current delegate, if any.
     */
    override fun makeLoadingValue(vt: BaseDimensions, nv: DownloadSummary) {
        delegate?.makeLoadingValue(vt, nv)
    }

    /**
     * A visible player is marked as having a pending route and its countdown is cancelled before
     * the route is queued; the route itself is handled by messageChannel's collectors, not here.
     */
    override fun onRoute(event: TvingRoute) {
        val fragment = findPlayerFragment()
        if (fragment != null) {
            fragment.pendingEvent = true
            fragment.countdownJob?.cancel()
        }
        messageChannel.tryEmit(event)
    }

    /**
     * True whenever the current back stack's top entry is not a PlayerRoute, so back actions are
     * disabled outside the player.
     */
    override fun shouldDisableBackAction(state: ScreenState): Boolean {
        return !isPlayerShowing()
    }

    override fun triggerExit(enabled: Boolean) {
        // no-op
    }

    /**
     * Ignored while eventRouter is null.
     */
    override fun onEvent(event: PendingEvent) {
        eventRouter?.onEvent(event)
    }

    /**
     * Binds the insets delegate; onCreate calls this with the injected provider.
     */
    override fun event(activity: FragmentActivity, key: WindowInsetsStateProvider) {
        insetsDelegate.bind(activity, key)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Keys go to the player first only while it shows and no text editor has focus, so typing
        // in a field is not intercepted.
        if (isPlayerShowing() &&
            (currentFocus == null || !currentFocus!!.onCheckIsTextEditor())
        ) {
            // Only a true result consumes the key; false, or no player fragment, falls through to
            // the default dispatch.
            findPlayerFragment()?.onKeyEvent(event)?.let {
                if (it) return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    fun clearPendingEvents() {
        // Removes from every tab's back stack the entries PendingEntryFilter matches; the stacks
        // are left untouched when there is no router.
        eventRouter?.store?.let { stack ->
            for (backStack in stack.stacks.values) {
                backStack.removeAll(PendingEntryFilter(13))
            }
        }
    }

    fun onNewEvent(intent: Intent?) {
        // Intents without a route extra are ignored.
        if (intent == null) return

        val payload = intent.getStringExtra(EXTRA_TVING_ROUTE) ?: return

        // After state is saved, fragment transactions cannot run, so a copy is held for
        // onPostResume and the extra is stripped from the original so it is not decoded twice.
        if (supportFragmentManager.isStateSaved) {
            pendingIntent = Intent(intent)
            intent.removeExtra(EXTRA_TVING_ROUTE)
            return
        }

        // A payload that fails to decode, or decodes to no route, is ignored rather than thrown.
        val event = runCatching {
            routeJson.decodeFromString(kotlinx.serialization.PolymorphicSerializer(TvingRoute::class), payload)
        }.getOrNull()
        if (event != null) {
            // The floating web view and the download tooltip are closed before routing, so the new
            // screen is not covered, and the extra is removed after routing.
            supportFragmentManager.dismissFragmentByTag("FloatingWebViewDialogFragment")
            downloadToolTipEventHolder.events.tryEmit(DownloadToolTipEvent.DISMISS)
            onRoute(event)
            intent.removeExtra(EXTRA_TVING_ROUTE)
        }
    }

    /** The start-up task (MainActivityCoroutine 6): once the app's provisioning is loaded, the bottom menu's tooltip is loaded. */
    suspend fun runStartupTask() {
        // The tooltip load is passed as a callback, so it starts in the view model's scope only
        // after loadConfig invokes it.
        mainViewModel.loadConfig { mainViewModel.viewModelScope.launch { mainViewModel.loadAndEmitTooltip() } }
    }

    /** An older feed's clip starts playing: the player's playback stops, so that one video plays at a time. */
    fun stopOtherPlayback() {
        findPlayerFragment()?.stopPlayback()
    }

    fun findPlayerFragment(): PlayerFragment? {
        // Looks for the child tagged "PlayerFragment" under the detail fragment; null when either
        // is missing or the child is another type.
        val mainFragment = supportFragmentManager.findFragments() as PlayerDetailFragment?
        return mainFragment?.childFragmentManager?.findFragmentByTag("PlayerFragment") as? PlayerFragment
    }

    fun showSessionExpiredDialog() {
        // Logs out before showing the dialog, so the session is gone even if the dialog is never
        // confirmed.
        mainViewModel.logout.invoke()

        val dialog = TdsDialogFactory.newDialog(
            TdsDialogData(
                title = TdsDialogData.Title(
                    text = getString(R.string.tving_common_error_message_auth_expiration_logout)!!,
                    showClose = false,
                ),
                primaryButtonAction = TdsDialogData.ButtonAction(
                    text = UiText.Res(R.string.common_confirm),
                    action = { MainActivityAction(this, 2).invoke() },
                ),
            ),
            false, null, null, 0x18,
        )

        dialog.show(supportFragmentManager, "TdsDialog")
    }

    /** Opens the login screen; [target] names the screen that a successful login returns to. */
    fun openLogin(target: String) {
        // The target string travels as the "RedirectActivity" extra of the login activity's
        // intent.
        startActivity(Intent(this, com.ralromex.onboarding.host.OnBoardingLoginActivity::class.java).putExtra("RedirectActivity", target))
    }

    fun showMessageDialog(message: String?) {
        // A null message shows nothing.
        if (message != null) {
            // Only one TdsDialog is shown at a time.
            if (supportFragmentManager.fragments.lastOrNull { it is TdsDialog } != null) {
                return
            }
            val dialog = TdsDialogFactory.newDialog(
                TdsDialogData(
                    title = TdsDialogData.Title(
                        text = "",
                        showClose = false,
                    ),
                    description = message,
                    primaryButtonAction = TdsDialogData.ButtonAction(
                        text = UiText.Res(R.string.common_confirm),
                    ),
                ),
                false, null, null, 0x18,
            )
            dialog.show(supportFragmentManager, "TdsDialog")
        }
    }

    fun refreshPlayerState() {
        // This coroutine is always launched; the home check below runs only when no player shows.
        lifecycle.coroutineScope.launch { MainActivityCoroutine(16, this@MainActivity).run() }
        if (!isPlayerShowing()) {
            val homeFragment = fragmentRegistry.fragments[HomeRoute] as? HomeFragment
            // Requires the home fragment to be cached and on its initial tab state.
            if (homeFragment != null && homeFragment.getTabState().selectedIndex == HomeFragment.INITIAL_STATE) {
                // A child back stack count of 0 means home shows its own root; the fallback -1
                // also satisfies the check below.
                val backStackCount = (fragmentRegistry.fragments[HomeRoute] as? HomeFragment)
                    ?.childFragmentManager?.backStackEntryCount ?: -1
                if (backStackCount <= 0) {
                    val viewModel = homeViewModel
                    // Only in that state is the home popup view model's coroutine started.
                    viewModel.viewModelScope.launch(block = ViewModelCoroutine(viewModel, null, 23))
                }
            }
        }
    }

    /** The older home among this screen's fragments, whose filter views the older section fragments read; none while only the current home shows. */
    fun getHomeFragment(): net.cj.cjhv.gs.tving.view.scaleup.HomeFragment? =
        supportFragmentManager.fragments.firstOrNull { it is net.cj.cjhv.gs.tving.view.scaleup.HomeFragment } as net.cj.cjhv.gs.tving.view.scaleup.HomeFragment?

    fun isPlayerShowing(): Boolean {
        // Looks only at the current tab's back stack. [Home, PlayerRoute] gives true, [Home,
        // PlayerRoute, WebRoute] gives false, and a missing router or stack gives false.
        val stack = eventRouter?.store
        val backStack = if (stack != null) stack.stacks[stack.currentKey()] else null
        return backStack?.lastOrNull() is PlayerRoute
    }

    /** OverlayHost: before another screen opens on top (web view, download player), the player overlay is turned on as [enablePlayerOverlay] does. */
    override fun updateOverlayState() = enablePlayerOverlay()

    fun enablePlayerOverlay() {
        // Setting this makes pipState true, which stops onUserLeaveHint from entering auto PiP
        // until the next onStart resets it.
        playerVisibleState.value = true

        val playerFragment = (supportFragmentManager.findFragments() as PlayerDetailFragment?)
        // The mini player is switched off only when the detail fragment exists and its player
        // fragment is added.
        if (playerFragment != null && playerFragment.isPlayerFragmentAdded()) {
            playerFragment.playerFragment.isMiniPlayerEnabled.value = false
        }
    }

    /**
     * The home tab's back press brought the user back to home (HomeFragment): the home screen's
     * status bar comes back, transparent with light icons as onCreate sets it.
     */
    fun onReturnedToHome() {
        window.statusBarColor = Color.TRANSPARENT
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
    }

    /** The older settings changed the menus' style (their order): the menus are read once per start, so the screen starts afresh. */
    fun onStyleChanged() {
        recreate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge: content draws under the system bars, and the status bar is transparent
        // with light icons (light-status-bar appearance off).
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        getWindow().setStatusBarColor(
            Color.TRANSPARENT
        )
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false

        // On SDK 36 or newer the device is high-end only when ActivityManager reports it as not
        // low-RAM; older releases always get false.
        if (Build.VERSION.SDK_INT >= 36) {
            AppConstants.isHighEndDevice = (getSystemService(ACTIVITY_SERVICE) as? ActivityManager)?.isLowRamDevice?.not() == true
        } else {
            AppConstants.isHighEndDevice = false
        }

        // Effects need both the high-end flag and the lazily computed low-RAM check.
        AppConstants.isEffectEnabled = AppConstants.isHighEndDevice && lowRamCheck as Boolean

        setTheme(R.style.DesignTving)

        // The observer, screen-state observation and insets binding are attached before the
        // content is composed.
        lifecycle.addObserver(lifecycleObserver)
        observeScreenState(null, screenStateProvider)
        event(this, windowInsetsStateProvider)

        // The view binding is inflated and set first; the composed content then lives inside its
        // contents view.
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.contents.setContent {
            MainActivityContent(this)
        }

        // Recursive registration, so child fragments' lifecycle events reach the listener too.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)

        isAlive = true

        // Handles a TV QR login code in the launch intent; later intents arrive through
        // onNewIntent.
        handleTvQrLogin(intent)

        // A non-null bundle means the activity is being recreated, and only then is the download
        // total deducted.
        if (savedInstanceState != null) {
            mainViewModel.downloadUsage.deductTotalDataSize()
        }

        ContextHelper.initialize()

        // Finds this process's name by matching its pid among the running app processes; it stays
        // null when the list is null or empty.
        var processName: String? = null
        val appContext = applicationContext
        if (appContext != null) {
            val manager = appContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val runningAppProcesses = manager.runningAppProcesses
            if (runningAppProcesses != null && runningAppProcesses.isNotEmpty()) {
                processName = manager.runningAppProcesses.firstOrNull { it.pid == Process.myPid() }?.processName
            }
        }
        // Only a secondary process gets its own WebView data directory. This has to happen before
        // the process creates any WebView, or the platform throws IllegalStateException.
        if (processName != null && applicationContext.packageName != processName) {
            WebView.setDataDirectorySuffix(processName)
        }

        lifecycle.coroutineScope.launch { MainActivityCoroutine(10, this@MainActivity).run() }
        lifecycle.coroutineScope.launch { MainActivityCoroutine(12, this@MainActivity).run() }
        // Only this coroutine uses the view model's exception handler; failures in the others are
        // not caught there.
        lifecycle.coroutineScope.launch(mainViewModel.exceptionHandler) { MainActivityCoroutine(14, this@MainActivity).run() }
        lifecycle.coroutineScope.launch { MainActivityCoroutine(15, this@MainActivity).run() }

        TvingLog.d("migrateDownloadDatabase() called")
        // The database migration runs on the IO dispatcher, off the main thread.
        lifecycle.coroutineScope.launch(Dispatchers.IO) { DownloadMigrationCoroutine(1, this@MainActivity).run() }
        TvingLog.d("migrateDownloadSettings() called")
        val migration = mainViewModel.downloadSettingsMigration
        val preferences = (migration.preferenceProvider as PreferenceProviderImpl).store
        // A one-time migration guarded by the migrated flag. The old LTE setting is inverted into
        // wifi-only: LTE true gives false, while a false or missing value gives true.
        if (!preferences.getBoolean("PREF_LTE_DOWN_MIGRATED", false)) {
            val wifiOnly = !preferences.getBoolean("PREF_LTE_DOWN", false)
            (migration.downloadSettings as DownloadSettings).setUseOnlyWifi(wifiOnly)
            // The flag is written only after the new setting is stored, so an interrupted run
            // migrates again.
            preferences.putValue("PREF_LTE_DOWN_MIGRATED", true)
        }
        lifecycle.coroutineScope.launch { DownloadMigrationCoroutine(2, this@MainActivity).run() }

        // Every FlowHostFragment already present, for example one restored by the fragment
        // manager, releases its floor.
        supportFragmentManager.fragments.filterIsInstance<FlowHostFragment>().forEach { it.releasePrivilegedFloor() }

        // The popup-viewed flag is reset on each creation.
        popUpPreferenceRepository.preferences.put("IS_USER_VIEW_POPUP", false)

        lifecycle.coroutineScope.launch { MainActivityCoroutine(0, this@MainActivity).run() }

        // The back callback follows this lifecycle; MainActivityAction 0 runs on back press.
        backHandler.register(this, lifecycle, null, MainActivityAction(this, 0))

        val router = eventRouter
        // History exists only when a router is present and the current tab is not the root tab.
        val hasHistory = router != null && router.store.currentKey() != router.store.rootKey
        backHandler.canNavigateBack = hasHistory
        // The system back callback is enabled only when there is history and the handler is
        // active.
        backHandler.callback.isEnabled = hasHistory && backHandler.isActive

        val di = deviceInfoProvider
        val params: Map<String, String> = mapOf(
            "app_version_name" to di.appVersion(),
            "device_model" to di.deviceModel,
            "device_screen_width" to getScreenSize(di.context)
                .let { maxOf(it.x, it.y) }
                .toString(),
            "device_screen_height" to getScreenSize(di.context)
                .let { minOf(it.x, it.y) }
                .toString(),
        )

        ErrorTrackingUtil.setErrorTrackingDeviceInfo(params)

        lifecycle.coroutineScope.launch { MainActivityCoroutine(8, this@MainActivity).run() }
        lifecycle.coroutineScope.launch { MainActivityCoroutine(1, this@MainActivity).run() }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onDestroy() {
        // Only a real finish, not a configuration-change destroy, sets the notice preference.
        if (isFinishing) {
            preference.putValue("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", true)
        }
        super.onDestroy()
        isAlive = false
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
        // Clears the pending deep-link flag and drops queued main-thread work, so nothing runs
        // against a destroyed activity.
        pendingDeepLinkHolder.hasPendingDeepLink.value = false
        mainHandler.removeCallbacksAndMessages(null)

        val preloaded = webViewPreloadManager.preloadedWebViews
        // Each preloaded WebView is stopped, cleared and destroyed, then the map is emptied so no
        // destroyed view is handed out later.
        for (entry in preloaded.entries) {
            val webView = entry.value.webView
            webView.stopLoading()
            webView.clearHistory()
            webView.destroy()
        }
        preloaded.clear()

        // Each cast teardown step has its own try, so a failure in the first still lets
        // googleCastManager.release run; errors are only logged.
        try {
            CastContext.getSharedInstance()?.sessionManager
                ?.removeSessionManagerListener(sessionListener as SessionManagerListener<Session>)
        } catch (e: Exception) {
            TvingLog.e(e.message)
        }
        try {
            googleCastManager.release()
        } catch (e: Exception) {
            TvingLog.e(e.message)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The route extra is handled before the TV QR code.
        onNewEvent(intent)
        handleTvQrLogin(intent)
    }

    fun handleTvQrLogin(intent: Intent?) {
        if (intent == null) return
        // An intent relaunched from recents is skipped, so an old QR code is not replayed.
        if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) return

        val code = intent.getStringExtra("extra_tv_code")
        if (code.isNullOrEmpty().not()) {
            // Reuses the host fragment by tag, or adds one with commitNow so it is attached before
            // onNewIntent is called on it.
            val hostFragment = (supportFragmentManager.findFragmentByTag("TvQrLoginHostFragment") as? TvQrLoginHostFragment)
                ?: TvQrLoginHostFragment().also {
                    supportFragmentManager.beginTransaction()
                        .add(it, "TvQrLoginHostFragment")
                        .commitNow()
                }
            hostFragment.onNewIntent(intent)
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // The held intent replays only when state is no longer saved. It is cleared first, so if
        // onNewEvent finds state saved again it simply stores a fresh copy.
        pendingIntent?.takeIf { supportFragmentManager.isStateSaved.not() }?.let {
            pendingIntent = null
            onNewEvent(it)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResume() {
        super.onResume()
        // Read by the main content's callbacks; true only between onResume and onPause.
        isActive = true

        cpuDiagnostics.refreshWithState(window)

        // Immersive mode is turned on only when no player shows.
        if (!isPlayerShowing()) {
            setImmersiveMode(true)
        }

        try {
            // The cast listener is added on each resume and removed in onDestroy; failures are
            // logged with the stack trace.
            CastContext.getSharedInstance()?.sessionManager
                ?.addSessionManagerListener(sessionListener as SessionManagerListener<Session>)
        } catch (e: Exception) {
            TvingLog.e(e.getStringPrintStackTrace())
        }

        // The session-check callback exists only while resumed; onPause clears it.
        googleCastManager.sessionCheckCallback = MainActivityAction(this, 5)

        // Signals that the app came to the foreground; tryEmit does not suspend.
        ForegroundEventBus.events.tryEmit(Unit)

        (downloader as TvingDownloadManager).notifyScreenForeground()
    }

    override fun onPause() {
        super.onPause()
        // Clears the active flag and CPU diagnostics state, and detaches the cast session check.
        isActive = false
        cpuDiagnostics.resetState()
        googleCastManager.sessionCheckCallback = null
    }

    override fun onStart() {
        super.onStart()
        // Each start clears the overlay flag, re-allowing auto PiP after a screen opened on top
        // has closed.
        playerVisibleState.value = false
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // 자동 PIP모드 지원: Android 12(S,31) 이상은 자동, 이하는 자동아님
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && isPlayerShowing() && !pipState.value) {
            (supportFragmentManager.findFragments() as PlayerDetailFragment?)?.enterAutoPip()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun finish() {
        // Cleared here as well as in onDestroy, so isAlive turns false as soon as finishing
        // starts.
        isAlive = false
        super.finish()
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)

        // Only in multi-window, and only when the orientation is not locked to portrait, is the
        // ending dialog closed.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && isInMultiWindowMode) {
            supportFragmentManager.dismissFragmentByTag("EndingDialog")
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Entering PiP closes every dialog; leaving PiP closes nothing.
        if (isInPictureInPictureMode) {
            supportFragmentManager.dismissAllDialogs()
        }
    }

    fun navigateToMenu(menuId: String, provisioning: Provisioning, channelCode: String?) {
        // Resolves the id by type or event name before the TV/channel special case.
        val targetType = MenuType.findByTypeOrEventName(menuId)

        // TV and channel requests always open the live tab.
        if (targetType == MenuType.TV || targetType == MenuType.CHANNEL) {
            val controller = menuController
            if (controller != null) {
                controller.router.replaceRoot(LiveType2.INSTANCE)
                (controller.menuNavigator as MenuNavigatorImpl).select(MenuType.LIVE)
                controller.liveChannelEvents.events.post(LiveChannelRequest(targetType, channelCode))
            } else {
                // The main content is not built yet: it routes the held request once it is.
                liveDeeplinkHolder.value = LiveChannelRequest(targetType, channelCode)
            }
            return
        }

        // Bottom menus match ignoring case, so an id that differs only in case from a tab's type
        // name still selects that tab.
        val inCategory = provisioning.bottomMenu.firstOrNull { it.type.typeName.equals(menuId, ignoreCase = true) }?.type
        if (inCategory != null) {
            menuController?.selectTab(inCategory)
            return
        }
        // Top menus must match exactly; an unknown id falls back to HOME.
        val type = provisioning.topMenu.firstOrNull { it.type.typeName == menuId }?.type ?: MenuType.HOME
        menuController?.openMenu(type, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code with RESULT_OK refreshes; other results do nothing.
        if (resultCode == RESULT_OK) refresh()
    }

    /** Reads the main screen's data afresh (the older My page asks for it after a purchase or a profile change). */
    fun refresh() {
        val viewModel = mainViewModel
        // The refresh runs in the view model's scope, so it is not cancelled with this activity's
        // lifecycle.
        viewModel.viewModelScope.launch(block = RefreshCoroutine(viewModel, true, null, 1))
    }

    /** The older My page shows or hides the older home's Naver Plus welcome button. */
    fun setNaverPlusWelcomeVisible(visible: Boolean) {
        // Does nothing when no older HomeFragment is in the fragment manager.
        getHomeFragment()?.setNaverPlusVisible(visible)
    }
}
