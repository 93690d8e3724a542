package unnamed

/** The download list's navigation; refresh reloads the list when the screen comes back. */
interface DownloadNavigator {
    fun refresh()
}
