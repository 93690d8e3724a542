package unnamed

/** TvingRoute.Login: the login screen for [target], opened once the main view model has loaded its config. */
data class OpenLoginEvent(val target: String) : NavigationEvent2
