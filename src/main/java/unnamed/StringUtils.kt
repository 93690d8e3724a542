package unnamed

/** Kotlin's text helpers (kotlin.text.StringsKt) as the unnamed callers name them. */
object StringUtils {
    @JvmStatic fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
    @JvmStatic fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
    @JvmStatic fun isEqual(a: Any?, b: Any?): Boolean = a == b
    @JvmStatic fun concat(vararg parts: Any?): String = parts.joinToString("")
    @JvmStatic fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
    @JvmStatic fun startsWithAt(startIndex: Int, text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, startIndex, ignoreCase)
    @JvmStatic fun endsWith(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)
    @JvmStatic fun surround(suffix: Char, prefix: String, value: Any?): String = prefix + value + suffix
    @JvmStatic fun capitalize(text: String): String = text.replaceFirstChar { it.titlecase() }
    @JvmStatic fun replace(text: String, oldValue: String, newValue: String, ignoreCase: Boolean): String = text.replace(oldValue, newValue, ignoreCase)

    /** A view count with thousands separators (1,234), as util.StringHelper formats numbers. */
    @JvmStatic fun formatViewCount(viewCount: Long): String = util.StringHelper.formatNumber(viewCount)

    /** A live program's view count: the separated count after a LIVE mark. */
    @JvmStatic fun formatViewCountWithLive(viewCount: Long): String = "LIVE " + formatViewCount(viewCount)
}
