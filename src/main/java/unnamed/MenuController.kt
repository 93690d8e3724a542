package unnamed

import android.os.Bundle
import com.ralromex.core.domain.intro.model.provision.MenuType

/** The main screen's menu: its router, bottom navigator and the shared tab requests. */
class MenuController(val router: EventNavigator, val menuNavigator: MenuNavigator, val onOpenMenu: (MenuType, Bundle?) -> Unit) {
    val shortsState = ShortsRequestState(14, 0)
    val liveChannelEvents = LiveChannelEvents()
    val stackController = StackController()
    val watchingContent = WatchingContentState()
    fun openMenu(menuType: MenuType, args: Bundle?) = onOpenMenu(menuType, args)
    fun selectTab(menuType: MenuType) { (menuNavigator as MenuNavigatorImpl).select(menuType) }
}
