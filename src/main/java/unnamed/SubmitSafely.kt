package unnamed

/** Submits [task] to this executor; nothing when it is no executor or it has been shut down. */
fun Any?.submitSafely(task: Runnable): java.util.concurrent.Future<*>? {
    val executor = this as? java.util.concurrent.ExecutorService ?: return null
    return try {
        executor.submit(task)
    } catch (e: java.util.concurrent.RejectedExecutionException) {
        null
    }
}
