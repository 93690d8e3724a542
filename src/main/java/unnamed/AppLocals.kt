package unnamed

/** What the app's screens are handed: the route tracker of the navigation host and the app's event tracker. */
object AppLocals {
    @JvmField val routeTracker = androidx.compose.runtime.staticCompositionLocalOf { RouteTracker() }
    @JvmField val eventTracker = androidx.compose.runtime.staticCompositionLocalOf<EventTracker> { ScreenEventTracker() }
}
