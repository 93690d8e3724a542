package unnamed

/** Told when a task replaced by ResourceHolder.acquire has completed. */
fun interface TaskTracker {
    fun onTaskCompleted(cause: Throwable?)
}
