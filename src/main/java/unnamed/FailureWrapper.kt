package unnamed

/** The error a collection that must never end reports when it ends all the same. */
object FailureWrapper {
    @JvmStatic
    fun wrap(result: Any?): Throwable = result as? Throwable ?: IllegalStateException("The flow collection ended.")
}
