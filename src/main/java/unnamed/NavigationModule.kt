package unnamed

/** The navigation commands' module: its [navigator] opens the screens a page asks for. */
class NavigationModule(@JvmField val navigator: PaywallNavigator)
