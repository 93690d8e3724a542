package unnamed

/** What the list asks its screen to scroll to. */
object ScrollToTop
