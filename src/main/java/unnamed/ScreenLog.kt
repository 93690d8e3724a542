package unnamed

/** A screen log of [screen]; [action] is the logged action's code. */
data class ScreenLog(val screen: LogScreen, val action: Int)
