package unnamed

/** Called once when a refresh ends, whether it succeeded or failed. */
fun interface CompletionCallback {
    fun invoke()
}
