package unnamed

/** Runs a request block; [dispatcher] is the coroutine dispatcher it runs on. */
interface CoroutineExecutor {
    val dispatcher: Any

    suspend fun <T> execute(block: suspend () -> T): T
}
