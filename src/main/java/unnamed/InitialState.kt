package unnamed

/** The web view model's first event, before the page has sent any. */
object InitialState
