package unnamed

/** Navigation event from the account web page: go back to the home screen. */
object GoHome : WebNavigationEvent()
