// Throw helpers that the compiled coroutines and models call.
package unnamed

object CoroutineErrors {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun reportError(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun report(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun raise(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun reportInvalidArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun throwNullPointer(message: String): Nothing = throw NullPointerException(message)
    @JvmStatic fun reportNullValue(message: String): Nothing = throw NullPointerException(message)
    @JvmStatic fun throwNoSuchElement(): Nothing = throw NoSuchElementException()
}
