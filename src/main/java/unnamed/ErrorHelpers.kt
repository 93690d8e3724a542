package unnamed

/** Throws the standard exceptions that the compiled callers raise. */
object ErrorHelpers {
    @JvmStatic
    fun throwNoSuchElement(): Nothing = throw NoSuchElementException()

    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
