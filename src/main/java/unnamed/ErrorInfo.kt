package unnamed

/** A mapped player error: its code, the help page for it and the text shown. */
data class ErrorInfo(val errorCode: String, val helpUrl: String, val message: String)
