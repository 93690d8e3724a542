package unnamed

// Small helpers the compiled code calls: a view binding's missing-view failure, named worker threads, text search and message templates.

object ThrowHelper {
    @JvmStatic fun throwNullPointer(message: String): Nothing = throw NullPointerException(message)
}
