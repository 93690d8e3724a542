package unnamed

/** The code detail screen opens the detail page of [code] (null: the screen's CODE argument). */
data class CodeNavigateEvent(val code: String?) : ScreenEvent
