package unnamed

/** A short message for the user. */
data class ToastEvent(val message: String)
