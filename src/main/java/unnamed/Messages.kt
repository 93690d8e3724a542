package unnamed

/** Builds the error messages that end with a number. */
object Messages {
    @JvmStatic fun withNumber(number: Int, prefix: String): String = prefix + number
}
