/*
 * Throw helpers for preconditions: checkArgument and checkState throw only on a false condition,
 * the other five always throw, and those taking Any? build their text with toString(), so a null
 * message reads "null".
 */
package unnamed

/** Precondition helpers of the compiled code (Kotlin's require(), check() and error()). */
object Checks {
    @JvmStatic fun checkArgument(condition: Boolean) { if (!condition) throw IllegalArgumentException() }
    @JvmStatic fun checkState(condition: Boolean) { if (!condition) throw IllegalStateException() }
    @JvmStatic fun fail(message: Any?): Nothing = throw IllegalStateException(message.toString())
    @JvmStatic fun failArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())
    @JvmStatic fun failNull(message: String?): Nothing = throw NullPointerException(message)
    @JvmStatic fun illegalArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())
    @JvmStatic fun illegalState(message: Any?): Nothing = throw IllegalStateException(message.toString())
}
