package unnamed

/** A text layout argument out of range. */
object LayoutChecks {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
