package unnamed

/** Argument checks of the compiled library code: a null argument throws NullPointerException with the message. */
object NullChecks {
    @JvmStatic @JvmOverloads fun <T> checkNotNull(value: T?, message: String = "Argument must not be null"): T = value ?: throw NullPointerException(message)
    @JvmStatic fun fail(message: String): Nothing = throw NullPointerException(message)
}
