package unnamed

/** Joins the parts of a toString the way the compiled callers do. */
object StringFormat {
    @JvmStatic
    fun wrapPair(prefix: String, first: Any?, middle: String, second: Any?, suffix: String): String =
        prefix + first + middle + second + suffix

    @JvmStatic
    fun booleanField(prefix: String, suffix: String, value: Boolean): String = prefix + value + suffix
}
