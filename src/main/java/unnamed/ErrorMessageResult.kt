package unnamed

/** The two texts of a live player's error panel: the message and the detail line under it. */
data class ErrorMessageResult(val message: String?, val detail: String?)
