package unnamed

/** What the account selection screen is told to open: the selection page in a browser, or the app again. */
sealed interface LaunchCommand

object OpenBrowserCommand : LaunchCommand
object OpenAppCommand : LaunchCommand
