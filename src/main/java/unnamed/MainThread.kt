package unnamed

/** Runs work on the main thread. */
object MainThread {
    private val handler by lazy { android.os.Handler(android.os.Looper.getMainLooper()) }

    @JvmStatic
    fun post(task: Runnable): Boolean = handler.post(task)
}
