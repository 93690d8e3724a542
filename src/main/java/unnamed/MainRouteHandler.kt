package unnamed

import com.ralromex.core.nav.TvingRoute
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/** MainActivity's route handler (kind 12): a route the content raises is handled as an incoming event. */
class MainRouteHandler(val activity: MainActivity, val kind: Int) : RouteHandler {
    override fun onRoute(event: TvingRoute) = MainActivity.handleEvent(activity, event)
}
