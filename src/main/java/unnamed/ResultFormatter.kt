package unnamed

/** A result as the text a page shows: the value, or "" for a failure or no value. */
object ResultFormatter {
    @JvmStatic
    fun format(result: Result<*>): String = result.getOrNull()?.toString() ?: ""
}
