package unnamed

/** Job 9: signalled once its task has run, whether or not the task failed. */
fun interface CompletionSignal {
    fun signal()
}
