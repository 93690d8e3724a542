package unnamed

/** A close that asks first: the second call performs it (DeferredAction kind 10). */
fun interface CloseRequest {
    fun perform()
}
