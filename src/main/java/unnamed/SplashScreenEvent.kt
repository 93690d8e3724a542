package unnamed

/** An event of the splash screen, with the route it belongs to. */
abstract class SplashScreenEvent(val route: SplashRoute, val flags: Int)
