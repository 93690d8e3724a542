package unnamed

/** Told once when the work it listens to completes. */
fun interface CompletionListener {
    fun onComplete()
}
