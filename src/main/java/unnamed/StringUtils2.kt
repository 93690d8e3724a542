/*
 * Static wrappers over kotlin.text. isBlank, isBlankOrNull, isBlankString, isBlankText and
 * isFiltered give the same answer: true for null, empty or whitespace-only text. isEmpty and
 * isNullOrEmptyText are true only for null or empty text.
 */
package unnamed

/** The Kotlin text helpers that the compiled code calls through one class. */
object StringUtils2 {
    @JvmStatic fun isBlank(text: CharSequence?): Boolean = text == null || text.isBlank()
    @JvmStatic fun isBlankOrNull(text: CharSequence?): Boolean = text.isNullOrBlank()
    @JvmStatic fun isBlankString(text: CharSequence?): Boolean = text.isNullOrBlank()
    @JvmStatic fun isBlankText(text: CharSequence?): Boolean = text.isNullOrBlank()
    @JvmStatic fun isFiltered(text: CharSequence?): Boolean = text.isNullOrBlank()
    @JvmStatic fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
    @JvmStatic fun isNullOrEmptyText(text: CharSequence?): Boolean = text.isNullOrEmpty()
    @JvmStatic fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
    /**
     * Case-sensitive, unlike startsWith and contains, which take ignoreCase.
     */
    @JvmStatic fun endsWith(text: String, suffix: String): Boolean = text.endsWith(suffix)
    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()
    @JvmStatic fun removePrefix(text: String, prefix: CharSequence): String = text.removePrefix(prefix)
    /**
     * Returns the whole text when the delimiter is absent; ("a.b.c", '.') gives "a".
     */
    @JvmStatic fun substringBefore(text: String, delimiter: Char): String = text.substringBefore(delimiter)
    @JvmStatic fun substringBefore(text: String, delimiter: String): String = text.substringBefore(delimiter)
    /**
     * Returns missing when the delimiter is absent: ("k=v", "=", "") gives "v", and ("kv", "=",
     * "x") gives "x".
     */
    @JvmStatic fun substringAfter(text: String, delimiter: String, missing: String): String = text.substringAfter(delimiter, missing)
    @JvmStatic fun afterDelimiter(text: String, delimiter: String, missing: String): String = text.substringAfter(delimiter, missing)
    /**
     * The delimiter comes first: ('/', "a/b/c.mp4", "") gives "c.mp4".
     */
    @JvmStatic fun substringAfterLast(delimiter: Char, text: String, missing: String): String = text.substringAfterLast(delimiter, missing)
    /**
     * Gives -1 when other is not found from startIndex on.
     */
    @JvmStatic fun indexOfText(text: CharSequence, other: String, startIndex: Int, ignoreCase: Boolean, mask: Int): Int = text.indexOf(other, startIndex, ignoreCase)
    @JvmStatic fun indexOfAny(text: CharSequence, chars: CharArray, startIndex: Int, ignoreCase: Boolean): Int = text.indexOfAny(chars, startIndex, ignoreCase)
    @JvmStatic fun indexOfAny(text: CharSequence, strings: Collection<String>, startIndex: Int, ignoreCase: Boolean): Int = text.indexOfAny(strings, startIndex, ignoreCase)
    /**
     * Replaces from start up to but not including end: ("abcdef", 1, 3, "X") gives "aXdef". An end
     * below start throws IndexOutOfBoundsException.
     */
    @JvmStatic fun replaceRange(text: CharSequence, start: Int, end: Int, replacement: CharSequence): CharSequence = text.replaceRange(start, end, replacement)
    /**
     * A limit of 0 means no limit; ("a,b,c", [","], 2) gives ["a", "b,c"].
     */
    @JvmStatic fun split(text: CharSequence, delimiters: Array<String>, limit: Int, mask: Int): List<String> = text.split(*delimiters, limit = limit)
    @JvmStatic fun split(text: CharSequence, delimiters: CharArray, mask: Int): List<String> = text.split(*delimiters)
    /**
     * Title-cases only a lowercase first character: "vod" gives "Vod", and empty text stays empty.
     */
    @JvmStatic fun toDisplayText(text: String): String = text.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
}
