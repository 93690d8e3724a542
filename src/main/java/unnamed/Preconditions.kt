// Argument and state failures of the compiled code: each throws the matching exception with the given message.
package unnamed

object Preconditions {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun fail(prefix: String, value: Any?, suffix: String): Nothing = throw IllegalStateException(prefix + value + suffix)
    @JvmStatic fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
