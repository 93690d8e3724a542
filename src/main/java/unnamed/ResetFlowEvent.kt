package unnamed

/** The floating page logged out; [url] is the one its request carried. */
data class ResetFlowEvent(val url: String) : FloatingAction
