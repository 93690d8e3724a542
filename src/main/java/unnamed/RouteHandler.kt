package unnamed

import com.ralromex.core.nav.TvingRoute

/** Takes the route events that the main content raises. */
fun interface RouteHandler {
    fun onRoute(event: TvingRoute)
}
