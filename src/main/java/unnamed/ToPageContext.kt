package unnamed

import com.ralromex.core.domain.intro.model.provision.MenuType

/** The screen that a top menu's page views are sent from; null for menus without one (no event). */
fun toPageContext(type: MenuType): LayoutOwner? = when (type) {
    MenuType.MY -> MyScreen
    MenuType.HOME -> HomeScreen
    MenuType.LIVE -> LiveScreen
    MenuType.VOD -> SeriesScreen
    MenuType.MOVIE -> MovieScreen
    MenuType.ENTERTAINMENT -> EntertainmentScreen
    MenuType.DRAMA -> DramaScreen
    MenuType.ANIMATION -> AnimationScreen
    MenuType.NEWS -> NewsScreen
    MenuType.SPORTS -> SportsScreen
    MenuType.TV -> TvScreen
    MenuType.CHANNEL -> ChannelScreen
    MenuType.SHORTS -> ShortsScreen
    MenuType.SEARCH -> SearchScreen
    MenuType.HISTORY -> HistoryScreen
    else -> null
}
