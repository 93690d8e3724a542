package unnamed

/** Start loading the screen state (sent once when the view model is built). */
object InitIntent : ShareEvent
