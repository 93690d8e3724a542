// Helpers of the ISO-8601 Instant parser in ClipModifiers.parseIsoInstant (the stdlib's kotlin.time.Instant parsing).
package unnamed

object InstantParser {
    @JvmField val POWERS_OF_TEN = intArrayOf(1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000)
    @JvmField val DIGIT_POSITIONS_AFTER_YEAR = intArrayOf(1, 2, 4, 5, 7, 8, 10, 11, 13, 14)
    @JvmField val OFFSET_COLON_POSITIONS = intArrayOf(3, 6)
    @JvmField val OFFSET_DIGIT_POSITIONS = intArrayOf(1, 2, 4, 5, 7, 8)

    @JvmStatic fun failure(input: CharSequence, error: String): InstantParseResult = InstantParseFailure(input, error)

    /**
     * Returns null when the character at where passes the predicate. Otherwise it returns a
     * failure naming the expected thing, the character and its position. where must lie inside
     * input.
     */
    @JvmStatic fun expectChar(input: CharSequence, what: String, where: Int, predicate: (Char) -> Boolean): InstantParseResult? {
        val c = input[where]
        return if (predicate(c)) null else failure(input, "Expected $what, but got '$c' at position $where")
    }

    /**
     * Folds the two '0' offsets into one subtraction. For "47" it gives 52*10 + 55 - 48*11 = 47.
     * The characters are not checked to be digits.
     */
    @JvmStatic fun twoDigitNumber(s: CharSequence, index: Int): Int = s[index].code * 10 + s[index + 1].code - '0'.code * 11

    /**
     * A string of exactly maxLength stays whole. A longer one keeps its first maxLength characters
     * plus "...", giving maxLength + 3 in all.
     */
    @JvmStatic fun truncateForMessage(s: String, maxLength: Int): String = if (s.length <= maxLength) s else s.substring(0, maxLength) + "..."
}
