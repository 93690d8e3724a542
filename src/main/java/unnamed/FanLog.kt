package unnamed

/** The fan button's log: the content it was pressed on, and whether the program was registered (true) or removed. */
data class FanLog(val info: FanLogInfo, val isRegister: Boolean)
