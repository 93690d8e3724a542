// The main screen's content (MainActivityContentLambda, session 24): the in-app router that holds the
// tab menus and the event navigator and hands them to MainActivity, its callbacks, and the splash host.
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralromex.core.domain.intro.model.provision.MenuType
import com.ralromex.core.domain.intro.model.provision.Provisioning
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

private fun mainContentRestart(key: Int, composer: Composer, changed: Int, content: @Composable () -> Unit) {
    composableLambdaInstance(key, true, content).invoke(composer, changed)
}

/** The main content's inputs from the view model: the provisioned menus and the bottom-menu tooltip. */
val MainViewModel.contentState: StateFlow<Provisioning?> get() = provisionHolder
val MainViewModel.contentSource: StateFlow<MainTooltipState> get() = tooltipState

/** Takes the route events that the main content raises. */
fun interface RouteHandler {
    fun onRoute(event: PendingEvent2)
}

/** The scope in which the main content picks its first menu (LambdaDispatcher4 kind 12 fills in HOME). */
interface MenuTypeScope

class MenuTypeScopeImpl(@JvmField var menuType: MenuType?) : MenuTypeScope {
    fun setMenuType(type: MenuType) {
        menuType = type
    }
}

/** MainActivity's route handler (kind 12): a route the content raises is handled as an incoming event. */
class MainRouteHandler(val activity: MainActivity, val kind: Int) : RouteHandler {
    override fun onRoute(event: PendingEvent2) = MainActivity.handleEvent(activity, event)
}

/** The navigator is ready (kind 3): MainActivity routes through it and replays the event parked before it existed. */
class IqFunction(val activity: MainActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        activity.eventRouter = value as EventNavigator
        val parked = activity.pendingEvent
        if (parked != null) {
            activity.pendingEvent = null
            MainActivity.handleEvent(activity, parked)
        }
    }
}

/** The content hands MainActivity its parts: 0 the menu controller, 1 the bottom navigator, 2 the selected menu. */
class MainActivityHandler(val activity: MainActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> activity.menuController = value as MenuController?
            1 -> activity.bottomNavigator = value as MenuNavigator?
            else -> activity.currentMenu = value as MenuType?
        }
    }
}

/** The content's back press came back to the home tab (kind 1). */
class MainActivityHandler2(val activity: MainActivity, val kind: Int) : () -> Unit {
    override fun invoke() = activity.onReturnedToHome()
}

object InAppRouter {
    /**
     * The main content: the bottom menus of [host]'s provisioning (the tooltip of [contentSource] over its menu),
     * with the menu controller, bottom navigator and event navigator handed to MainActivity through the callbacks.
     */
    @JvmStatic
    fun content(
        host: StateFlow<Provisioning?>,
        contentSource: StateFlow<MainTooltipState>,
        shellClient: ActivityHost,
        deepLinkManager: PendingDeepLinkHolder,
        liveDeeplinkHolder: MutableStateFlow<LiveChannelRequest?>,
        weeklyScheduleDeeplinkStore: MutableStateFlow<String?>,
        screenRouter: FragmentRouter,
        currentMenuStateHolder: IntroMenuHolder,
        currentTopRouteHolder: LifecycleOwnerHolder,
        onNavigatorReady: Function1<Any?, Unit>,
        routeHandler: RouteHandler,
        onActiveChanged: Function1<Any?, Unit>,
        onMenuController: Function1<Any?, Unit>,
        onBottomNavigator: Function1<Any?, Unit>,
        onMenuSelected: Function1<Any?, Unit>,
        onMenuTypeScope: Function1<Any?, Unit>,
        onBackToHome: Function0<Unit>,
        composer: Composer,
        changed: Int,
    ) = mainContentRestart(-1101527001, composer, changed) {
        val provisioning = host.collectAsState().value
        val tooltip = contentSource.collectAsState().value
        val menus = provisioning?.bottomMenu?.map { it.type } ?: emptyList()
        val navigator = remember(menus) { MenuNavigatorImpl(menus) }
        val router = remember { MenuRouter() }
        val controller = remember(navigator) { MenuController(router, navigator) { type, _ -> router.navigate(MenuRoute(type)) } }
        val eventNavigator = remember(shellClient) {
            // The home route's back stack, which the routes the main screen takes (the player's) are pushed on.
            EventNavigator(StateSlot(HomeRoute, mutableStateOf<EventItem>(HomeRoute), linkedMapOf<Any?, Any?>(HomeRoute to BackStack(HomeRoute))), shellClient)
        }
        LaunchedEffect(eventNavigator) {
            onNavigatorReady(eventNavigator)
            deepLinkManager.ready.value = true
        }
        LaunchedEffect(controller) {
            onMenuController(controller)
            onBottomNavigator(navigator)
            val scope = MenuTypeScopeImpl(null)
            onMenuTypeScope(scope)
            navigator.select(scope.menuType ?: MenuType.HOME)
        }
        DisposableEffect(Unit) {
            onActiveChanged(true)
            onDispose {
                onActiveChanged(false)
                deepLinkManager.ready.value = false
            }
        }
        LaunchedEffect(eventNavigator) {
            snapshotFlow { eventNavigator.store.getCurrent() }.collect { currentTopRouteHolder.topRoute.value = it }
        }
        val selected = navigator.selected.collectAsState().value
        LaunchedEffect(selected) {
            onMenuSelected(selected)
            if (selected != null) currentMenuStateHolder.homeMenu.value = selected
            if (selected == MenuType.HOME) onBackToHome()
        }
        val liveRequest = liveDeeplinkHolder.collectAsState().value
        LaunchedEffect(liveRequest, controller) {
            if (liveRequest != null) {
                routeHandler.onRoute(LiveRoute)
                controller.liveChannelEvents.events.post(liveRequest)
                liveDeeplinkHolder.value = null
            }
        }
        val weeklyUrl = weeklyScheduleDeeplinkStore.collectAsState().value
        LaunchedEffect(weeklyUrl) {
            if (weeklyUrl != null) {
                routeHandler.onRoute(WebRoute(weeklyUrl))
                weeklyScheduleDeeplinkStore.value = null
            }
        }
        Column(Modifier.fillMaxSize()) {
            // The selected menu's screen: the home menu shows the home screen's fragment.
            // The top of the current back stack when it is the player's route: the player screen.
            val top = eventNavigator.store.stacks[eventNavigator.store.currentKey()]?.lastOrNull()
            Box(Modifier.weight(1f).fillMaxWidth()) { if (top is PlayerRoute) PlayerRouteContent(top) else if (selected == MenuType.HOME) NavHomeContainer() }
            if (tooltip is TooltipShown) Text(tooltip.text, Modifier.padding(8.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                for (menu in menus) {
                    Text(
                        menu.typeName,
                        Modifier.clickable { routeHandler.onRoute(MenuRoute(menu)); navigator.select(menu) }.padding(12.dp),
                        color = if (menu == selected) androidx.compose.ui.graphics.Color.White else androidx.compose.ui.graphics.Color.Gray,
                    )
                }
            }
        }
    }
}

/** The splash host: [content] over the whole screen. */
object SplashHostKt {
    @JvmStatic
    fun Content(modifier: Modifier?, background: Any?, alignment: Any?, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int) =
        mainContentRestart(-1101527002, composer, changed) {
            Box(modifier ?: Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                content(currentComposer, 0)
            }
        }
}

/** The splash host's content (kind 29): the logo, below the status bar of the insets [second] holds. */
class ComposableLambdaCaller(val kind: Int, val first: Any?, val second: Any?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = mainContentRestart(-1101527003, composer, changed) {
        @Suppress("UNCHECKED_CAST")
        val insets = (second as State<PortraitWindowInsetsState>).value
        val top = with(LocalDensity.current) { insets.statusBarAreaHeight.toDp() }
        Box(Modifier.fillMaxSize().padding(top = top), contentAlignment = Alignment.Center) {
            Image(painterResource(R.drawable.ic_logo_tving), null)
        }
    }
}
