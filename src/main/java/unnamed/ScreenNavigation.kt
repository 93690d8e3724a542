package unnamed

// The navigation requests that the home, genre and tab screens' view models give their menu's router.

/** Opens menu destination number [destination] from [screen]. */
data class ScreenNavigation(val screen: Any, val destination: Int)
