package unnamed

import com.ralromex.core.nav.TvingRoute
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

// The main screen's content (MainActivityContentLambda): the in-app router that holds the tab menus and
// the event navigator's back stacks (one per bottom menu) and hands them to MainActivity, its callbacks,
// and the splash host.

private fun mainContentRestart(key: Int, composer: Composer, changed: Int, content: @Composable () -> Unit) {
    composableLambdaInstance(key, true, content).invoke(composer, changed)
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
        // The tabs' back stacks, one per bottom menu's top route; the home tab is the root.
        val eventNavigator = remember(shellClient) {
            val stacks = LinkedHashMap<Any?, Any?>()
            for (route in listOf(HomeRoute, LiveType2.INSTANCE, ShortsType3.INSTANCE, MyRoute)) stacks[route] = BackStack(route)
            EventNavigator(StateSlot(HomeRoute, mutableStateOf<EventItem>(HomeRoute), stacks), shellClient)
        }
        val context = androidx.compose.ui.platform.LocalContext.current
        val controller = remember(navigator, eventNavigator) {
            MenuController(eventNavigator, navigator) { type, args -> openMenu(context, navigator, type, args) }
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
        // The route on top of the shown tab's stack, which the tabs' screens read.
        LaunchedEffect(eventNavigator) {
            snapshotFlow { eventNavigator.store.stacks[eventNavigator.store.currentKey()]?.lastOrNull() }
                .collect { currentTopRouteHolder.topRoute.value = it }
        }
        val selected = navigator.selected.collectAsState().value
        LaunchedEffect(selected) {
            onMenuSelected(selected)
            if (selected != null) {
                currentMenuStateHolder.homeMenu.value = selected
                topRouteOf(selected)?.let { eventNavigator.navigate(it) }
            }
            if (selected == MenuType.HOME) onBackToHome()
        }
        // A tab picked through the back stacks (back to the root tab) shows as the selected menu.
        LaunchedEffect(eventNavigator) {
            snapshotFlow { eventNavigator.store.currentKey() }.collect { key ->
                menuTypeOf(key)?.let { if (it != navigator.currentMenu) navigator.select(it) }
            }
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
            // The top of the shown tab's back stack; back pops it (back from a tab's root goes to the root tab).
            val stack = eventNavigator.store.stacks[eventNavigator.store.currentKey()]
            val top = stack?.lastOrNull()
            androidx.activity.compose.BackHandler(top != null && top != eventNavigator.store.rootKey) { eventNavigator.popBackStack() }
            Box(Modifier.weight(1f).fillMaxWidth()) {
                // The screens' texts are light on the main screen's dark background, as its bottom menus' are.
                androidx.compose.runtime.CompositionLocalProvider(androidx.compose.material3.LocalContentColor provides androidx.compose.ui.graphics.Color.White) {
                    if (top != null) androidx.compose.runtime.key(top) { RouteScreen(top, provisioning) }
                }
            }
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

    /** The top route of a bottom menu's tab; null for a menu that has no tab. */
    fun topRouteOf(menu: MenuType): TvingRoute? = when (menu) {
        MenuType.HOME -> HomeRoute
        MenuType.LIVE -> LiveType2.INSTANCE
        MenuType.SHORTS -> ShortsType3.INSTANCE
        MenuType.MY -> MyRoute
        else -> null
    }

    private fun menuTypeOf(route: EventItem?): MenuType? =
        listOf(MenuType.HOME, MenuType.LIVE, MenuType.SHORTS, MenuType.MY).firstOrNull { topRouteOf(it) == route }

    /**
     * Opens [type]: a bottom menu's tab, or else a top menu of the home tab, which the home screen
     * selects with [args] (the home menu itself resets the home's scroll).
     */
    private fun openMenu(context: android.content.Context, navigator: MenuNavigatorImpl, type: MenuType, args: android.os.Bundle?) {
        if (type != MenuType.HOME && navigator.indexOf(type) >= 0) {
            navigator.select(type)
            return
        }
        navigator.select(MenuType.HOME)
        val activity = context as? androidx.fragment.app.FragmentActivity ?: return
        val home = activity.supportFragmentManager.fragments.firstOrNull { it is HomeFragment } as HomeFragment?
        if (home == null || home.view == null) return
        // The home reports the top menu it shows (onMenuSelected); that menu is not opened again.
        val tabs = home.getTabState()
        if (args == null && tabs.menus.getOrNull(tabs.selectedIndex)?.type == type) return
        if (type == MenuType.HOME) home.resetScrollPositions(true) else home.selectMenu(type, args)
    }

    /** The My tab: the board of the MY bottom menu's uri (the page the server makes for the user, signed in or not). */
    @Composable
    private fun MyMenuBoard(uri: String?) {
        if (uri.isNullOrEmpty()) return
        val viewModel: MenuBoardViewModel = androidx.lifecycle.viewmodel.compose.viewModel(key = "my:$uri")
        LaunchedEffect(uri) { viewModel.loadBoards(uri) }
        MenuBoardContent(viewModel, Modifier.fillMaxSize())
    }

    /** The Shorts tab: the shorts screen of the bottom menu SHORTS, with the arguments ComposeContentLambda2 (case 0) hands it. */
    @Composable
    private fun ShortsTab() {
        val arguments = remember {
            android.os.Bundle().apply {
                putString("ARG_BOTTOM_MENU", "SHORTS")
                putString("ARG_SCREEN_NAME", "shorts")
            }
        }
        androidx.fragment.compose.AndroidFragment<ShortsFragment>(Modifier.fillMaxSize(), arguments = arguments)
    }

    /** The screen of a tab's route. */
    @Composable
    private fun RouteScreen(route: EventItem, provisioning: Provisioning?) {
        when (route) {
            HomeRoute -> NavHomeContainer()
            is LiveType2 -> LiveMenuBoard(provisioning?.liveTopMenu.orEmpty())
            is ShortsType3 -> ShortsTab()
            is SearchRoute -> SearchScreenContent(route)
            MyRoute -> MyMenuBoard(provisioning?.bottomMenu?.firstOrNull { it.type == MenuType.MY }?.uri)
            is PlayerRoute -> PlayerRouteContent(route)
            is PlaybackRoute -> PlayerRouteContent(route)
            else -> Box(Modifier.fillMaxSize())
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
