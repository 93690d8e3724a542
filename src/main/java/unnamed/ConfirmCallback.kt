package unnamed

/** Answers a confirmation dialog: the request's key and value, and whether it was confirmed. */
fun interface ConfirmCallback {
    fun invoke(key: String, value: Any?, confirmed: Boolean)
}
