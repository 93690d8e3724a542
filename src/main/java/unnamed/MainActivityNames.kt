// MainActivity's own parts: the route events it takes, the interfaces it implements, its menu and in-app message controllers and its small actions.
package unnamed

import com.ralromex.core.nav.TvingRoute

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.core.app.ActivityManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.repeatOnLifecycle
import com.ralromex.core.domain.intro.model.provision.MenuType
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/** What kind of content a player route opens. */
enum class RouteContentType { LIVE, VOD, MOVIE, CLIP, SPORTS, TVING_TV }

@Serializable data class PlayerRoute(val contentCode: String? = null, val contentType: RouteContentType? = null, val channelCode: String? = null) : TvingRoute
@Serializable data class ShortsOpenRoute(val contentCode: String? = null, val mediaCode: String? = null, val shortsInfo: String? = null, val fromMenu: MenuType? = null,
    val dismissKey: String? = null, val dismissValue: String? = null, val isInShortsTab: Boolean = false) : TvingRoute
@Serializable object DownloadListRoute : TvingRoute
@Serializable data class HomeSectionRoute(val sectionId: String) : TvingRoute
@Serializable object LiveRoute : TvingRoute
@Serializable data class HomeContentRoute(val contentId: String? = null, val episodeId: String? = null) : TvingRoute
@Serializable object ClearRoute : TvingRoute
@Serializable data class MenuRoute(val menuType: MenuType) : TvingRoute
@Serializable data class WebMenuRoute(val url: String, val animType: String? = null, val menuType: MenuType) : TvingRoute
@Serializable data class WebRoute(val url: String, val animType: String? = null) : TvingRoute

/** Decodes the EXTRA_TVING_ROUTE payload into its route event. */
val routeJson = Json {
    ignoreUnknownKeys = true
    serializersModule = SerializersModule {
        polymorphic(TvingRoute::class) {
            subclass(PlayerRoute::class); subclass(ShortsOpenRoute::class); subclass(DownloadListRoute::class); subclass(HomeSectionRoute::class)
            subclass(LiveRoute::class); subclass(HomeContentRoute::class); subclass(ClearRoute::class); subclass(MenuRoute::class)
            subclass(WebMenuRoute::class); subclass(WebRoute::class)
            @Suppress("UNCHECKED_CAST")
            subclass(LiveType2::class, LiveType2.INSTANCE.serializer() as kotlinx.serialization.KSerializer<LiveType2>)
            @Suppress("UNCHECKED_CAST")
            subclass(ShortsType3::class, ShortsType3.INSTANCE.serializer() as kotlinx.serialization.KSerializer<ShortsType3>)
            // The routes that start a web page, under their TvingRoute names.
            subclass(OpenLegacyWebEvent::class, AuthWebViewRouteSerializer)
            subclass(TvingWeb::class, TvingWebSerializer)
            subclass(AuthWebViewWithCheckEvent::class, AuthWebViewWithCheckSerializer)
            @Suppress("UNCHECKED_CAST")
            subclass(OpenEventEvent::class, EventPageSerializer.INSTANCE as kotlinx.serialization.KSerializer<OpenEventEvent>)
        }
    }
}

interface LoadingListener { fun makeLoadingValue(vt: BaseDimensions, nv: DownloadSummary) }
interface ScreenEventForwarder : LoadingListener { fun setEventForwarder(screenForwarder: ScreenEventForwarder) }
interface FragmentEventSink { fun onRoute(event: TvingRoute) }
interface BackPolicy { fun shouldDisableBackAction(state: ScreenState): Boolean }
interface LifecycleEventPoster { fun triggerExit(enabled: Boolean) }
interface PlayerHostCallbacks
interface DialogCallbacks
interface WindowCallbacks
interface WindowInsetsBinder { fun event(activity: androidx.fragment.app.FragmentActivity, key: WindowInsetsStateProvider) }

/** The bottom menu: its tabs in order and the one selected. */
interface MenuNavigator { val menus: List<MenuType> }

class MenuNavigatorImpl(override val menus: List<MenuType>) : MenuNavigator {
    val selected = MutableStateFlow<MenuType?>(null)
    val currentMenu: MenuType? get() = selected.value
    fun select(menu: MenuType) { selected.value = menu }
    fun indexOf(menu: MenuType): Int = menus.indexOf(menu)
}

/** Whether Braze in-app messages may show now; the main screen holds them back while it routes to a player or tab. */
interface BrazeController { fun shouldDisplay(): Boolean }

/** Holds a message back (to show it later) while the main screen is busy routing. */
class BrazeControllerImpl : BrazeController, com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener {
    val canDisplay = AtomicBoolean(true)
    val pendingMessage = java.util.concurrent.atomic.AtomicReference<com.braze.models.inappmessage.IInAppMessage?>()
    override fun shouldDisplay(): Boolean = canDisplay.get()
    override fun beforeInAppMessageDisplayed(inAppMessage: com.braze.models.inappmessage.IInAppMessage): com.braze.ui.inappmessage.InAppMessageOperation {
        if (shouldDisplay()) return com.braze.ui.inappmessage.InAppMessageOperation.DISPLAY_NOW
        pendingMessage.set(inAppMessage)
        return com.braze.ui.inappmessage.InAppMessageOperation.DISCARD
    }
}

/** A shorts tab request: the media to open and a distinct id so that a repeat still counts. */
data class ShortsRequest(val mediaCode: String?, val shortsInfo: String?, val dismissKey: String?, val dismissValue: String?, val requestId: Int)

class ShortsRequestState(val capacity: Int, var requestCount: Int) {
    val request = MutableStateFlow<ShortsRequest?>(null)
}

class LiveChannelRequest(val menuType: MenuType?, val channelCode: String?)

/** Events for a tab that collects them when it is shown. */
class EventPoster { val flow = MutableSharedFlow<Any>(extraBufferCapacity = 8); fun post(event: Any) { flow.tryEmit(event) } }

/** The live tab's requests (channel list, a channel). */
class LiveChannelEvents { val events = EventPoster() }

/** The screen navigations a tab's view model asks for (TabViewModel, GenreViewModel), newest last. */
class MenuRouter {
    val entries = MutableStateFlow<List<Any>>(emptyList())
    fun navigate(route: Any) { entries.value = entries.value - route + route }
}

class WatchingContentState { val content = MutableStateFlow<WatchingContentRequest?>(null) }

/** Each tab's back stack changes, as the last action per route. */
class StackController { val actions = MutableStateFlow<Map<Any, StackAction>>(emptyMap()); fun update(route: Any, action: StackAction) { actions.value = actions.value + (route to action) } }

/** The main screen's menu: its router, bottom navigator and the shared tab requests. */
class MenuController(val router: EventNavigator, val menuNavigator: MenuNavigator, val onOpenMenu: (MenuType, Bundle?) -> Unit) {
    val shortsState = ShortsRequestState(14, 0)
    val liveChannelEvents = LiveChannelEvents()
    val stackController = StackController()
    val watchingContent = WatchingContentState()
    fun openMenu(menuType: MenuType, args: Bundle?) = onOpenMenu(menuType, args)
    fun selectTab(menuType: MenuType) { (menuNavigator as MenuNavigatorImpl).select(menuType) }
}

/** The main screen's small callbacks, by kind: 0 back, 2 session-expired confirm, 3 cast session listener, 4 effects allowed, 5 cast session check. */
class MainActivityAction(val activity: MainActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.eventRouter?.popBackStack()
        2 -> MainActivity.handleEvent(activity, ClearRoute)
        3 -> CastSessionListener2(activity)
        4 -> !ActivityManagerCompat.isLowRamDevice(activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        5 -> activity.lifecycleScope.launch { MainActivity.requestCastSession(activity) }
        else -> Unit
    }
}

/** Keeps the main screen's back handling in step with its fragments' back stacks. */
class FragmentBackStackListener(val activity: MainActivity, val kind: Int) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) { activity.refreshPlayerState() }
}

class MainLifecycleObserver : DefaultLifecycleObserver {
    var started = false
    override fun onStart(owner: LifecycleOwner) { started = true }
    override fun onStop(owner: LifecycleOwner) { started = false }
}

class MainActivityCallbacks(val activity: MainActivity)

/** Fires each time the main screen comes to the foreground. */
object ForegroundEventBus { val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1) }

/** Measures how busy the main thread is while the screen is shown: window frame metrics on, off. */
class CpuDiagnostics {
    var window: Window? = null
    fun refreshWithState(window: Window) { this.window = window }
    fun resetState() { window = null }

    /** The measurement overlay: the refresh rate of the window's display while one is measured. */
    fun Content(changed: Int, composer: androidx.compose.runtime.Composer) =
        androidx.compose.runtime.internal.composableLambdaInstance(-1101527004, true) @androidx.compose.runtime.Composable {
            val measured = window
            if (measured != null) androidx.compose.material3.Text("${measured.decorView.display?.refreshRate ?: 0f} Hz")
        }.invoke(composer, changed)
}

/** Preloaded web views by url, dropped with the main screen. */
class WebViewPreloadManager { val preloadedWebViews = LinkedHashMap<String, WebViewModelHolder>() }

class WebViewModelHolder(val webView: android.webkit.WebView)

/** One-time start-up work run on the main screen's lifecycle scope. */
object ContextHelper {
    @Volatile var initialized = false
    @JvmStatic fun initialize() { initialized = true }
}

/** Starts a suspend block for each lifecycle at or above state. */
object OnEvent {
    @JvmStatic suspend fun repeatOnViewLifecycle(owner: LifecycleOwner, state: LifecycleState, block: suspend CoroutineScope.() -> Unit) = owner.repeatOnLifecycle(state, block)
}

fun Activity.goToWebView(url: String, type: com.ralromex.web.scaleup.type.WebViewType) = startActivity(android.content.Intent().setClassName(this, "com.ralromex.web.scaleup.TvingWebActivity")
    .putExtra("KEY_URL_RECEIVED_FROM_BRIDGE", url).putExtra("KEY_WEB_VIEW_TYPE", type as android.os.Parcelable))

/** Hands each screen state to onChange while owner is started. */
fun androidx.fragment.app.FragmentActivity.observeScreenState(onChange: ((ScreenState) -> Unit)?, provider: ScreenStateProvider) =
    lifecycleScope.launch { repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) { provider.state.collect { onChange?.invoke(it) } } }

class PreferenceProviderImpl(val store: PreferenceStore)

/** The main screen's tab fragments and their saved states, by route, and the route shown. */
class FragmentRegistry {
    val fragments = LinkedHashMap<Any, Fragment>()
    val fragmentStates = LinkedHashMap<Any, Fragment.SavedState?>()
    var currentKey: Any? = null
}

/** Singletons the main screen only holds. */
class DialogStore
class FragmentRouter
class AnalyticsHelper

/** A flow host screen: while it holds the privileged floor, the main screen keeps its system bars. */
open class FlowHostFragment : Fragment() {
    var holdsPrivilegedFloor = false
    fun releasePrivilegedFloor() { holdsPrivilegedFloor = false }
}

@androidx.compose.runtime.Composable
fun MainActivityContent(activity: MainActivity) = MainActivityContentLambda(activity, 0).invoke(androidx.compose.runtime.currentComposer, 0)


/** After a player route, holds Braze messages back until the player has had a moment to open. */
class RouteCoroutine(val activity: MainActivity, val event: PlayerRoute, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.delay(1000)
        (activity.brazeInAppMessageController as BrazeControllerImpl).canDisplay.set(true)
    }
}

/** A live route with only a channel: the live content code is the channel code. */
class LiveRouteCoroutine(val activity: MainActivity, val event: PlayerRoute, val channelCode: String, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = MainActivity.handleEvent(activity, event.copy(contentCode = channelCode))
}

/** After a screen returns RESULT_OK, the main view model's data are marked dirty and its tooltip reloaded. */
class RefreshCoroutine(val viewModel: MainViewModel, val force: Boolean, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dirtyTriggers = force
        viewModel.loadAndEmitTooltip()
    }
}

/** Which back-stack entries MainActivity.clearPendingEvents drops (kind 13): every route pushed by an event, not a tab's own screen. */
class PendingEntryFilter(val kind: Int) : (EventItem) -> Boolean {
    override fun invoke(entry: EventItem): Boolean = entry !is ScreenRoute
}

/** The home screen's check once the player has closed (kind 23); the popup view model holds nothing to load here, so it completes. */
class ViewModelCoroutine(val viewModel: DarkPatternPopUpViewModel, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** A view model's coroutine scope. */
object ScopeProvider { @JvmStatic fun scopeOf(viewModel: androidx.lifecycle.ViewModel): CoroutineScope = viewModel.viewModelScope }

object When3 { @JvmStatic fun failUnknownWrite(): Nothing = throw NoWhenBranchMatchedException() }

/** The image of a menu tab and whether the menu settings screen asked for it. */
data class MenuImageInfo(val imageUrl: String, val isMenuSetting: Boolean)

/** A dialog button's click: kind 0 confirms then dismisses, 3 closes the screen; noOp does nothing. */
class ConfirmClickHandler(val first: Any?, val second: Any?, val kind: Int) : () -> Unit {
    constructor(activity: Activity, kind: Int) : this(activity, null, kind)
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> { (first as () -> Unit)(); (second as () -> Unit)() }
            3 -> (first as Activity).finish()
        }
    }
    companion object { @JvmField val noOp = ConfirmClickHandler(null, null, -1) }
}

/** A server call that failed with a message for the user. */
open class ServiceException(message: String? = null) : Exception(message)

/** The main screen's top-level tab that an event may switch to. */
enum class MainTabCategory { HOME, LIVE, SHORTS, MY }

/** Reads a stored flag; a failed read comes back as a failure. */
fun interface FlagReader { suspend fun read(): Result<Boolean> }

/** Reads the device's identifier; a failed read comes back as a failure. */
fun interface IdentifierSource { fun get(): Result<String> }

/** Start-up slots the start view model only holds. */
/** A throttle interval in seconds (SwitchingProvider case 51 builds it with 20, as the progress throttlers of cases 39 and 41). */
class Throttler(@JvmField val intervalSeconds: Int = 20)
class NavigationRouter

/** The AppsFlyer SDK instance that the start-up and the trackers share. */
class AppsFlyerSource(val lib: com.appsflyer.AppsFlyerLib = com.appsflyer.AppsFlyerLib.getInstance())

/** The legacy web screen's page store (the screen only holds it). */
class WebRepository

/** Checks a store purchase with the server (null when it does not confirm it), then consumes it; restoreStarted marks the one restore of a session. */
interface InAppPurchaseHelper {
    val restoreStarted: java.util.concurrent.atomic.AtomicBoolean
    /** [orderBase] is the app's package name; [productId] the purchase's product (empty when the caller has none at hand). */
    suspend fun fetchResponse(token: String, orderId: String, orderBase: String, productId: String = ""): Any?
    suspend fun consumePurchase(model: com.ralromex.inappbilling.GoogleInAppViewModel, token: String)
}

/** The web screens' view model under the name the main and web activities use. */
typealias WebViewModel2 = ProfileUpdater
