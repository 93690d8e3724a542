package unnamed

/** The screen that forwards download events to the listener its content sets. */
interface DownloadNavigatorHost {
    fun setNavigationListener(navigationListener: NavigationListener)
}
