package unnamed

/** What a confirmation dialog asks about: a key and the value it would set (LambdaDispatcher kind 23). */
data class ConfirmRequest(val key: String, val value: Any?)
