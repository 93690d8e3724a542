package unnamed

/** Fails a view lookup the way generated view bindings do. */
object ErrorHelper {
    fun throwWithMessage(message: String): Nothing = throw NullPointerException(message)
}
