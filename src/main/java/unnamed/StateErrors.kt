// Throw helpers that the compiled coroutines call.
package unnamed

object StateErrors {
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}
