package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity

/**
 * The player route's entry (TvingRoute.Player): the player screen's fragment with the route's content, as the compiled entry
 * content (UiActionLambda kind 0) builds its arguments; a sports route shows the sports player (its page when the route names one). Once the screen is there, it
 * loads the route's content.
 */
@Composable
fun PlayerRouteContent(route: PlayerRoute) {
    PlayerRouteContent(remember(route) { PlaybackRoute(contentCode = route.contentCode ?: route.channelCode, playerType = route.contentType, sportsUrl = route.sportsUrl) })
}

/** The player route with all its elements (its sports page among them). */
@Composable
fun PlayerRouteContent(playback: PlaybackRoute) {
    UiActionLambda(playback.playerType == RouteContentType.SPORTS, playback, 0).invoke(currentComposer, 0)
    val activity = LocalContext.current as FragmentActivity
    LaunchedEffect(playback) {
        (activity.supportFragmentManager.findFragments() as PlayerDetailFragment?)?.loadContent(playback.contentCode)
    }
}
