package unnamed

/** A click on [screen], with what was clicked. */
data class ClickLog(val screen: LogScreen, val data: LogData)
