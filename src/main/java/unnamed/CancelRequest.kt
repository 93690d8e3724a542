package unnamed

/** The same request when the dialog offers to cancel it (LambdaDispatcher kind 24). */
data class CancelRequest(val key: String, val value: Any?)
