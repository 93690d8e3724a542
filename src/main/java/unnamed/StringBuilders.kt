// Outlined StringBuilder steps shared by the toString and message builders: each appends its parts in argument order.
package unnamed

object StringBuilders {
    /**
     * Null arguments append as "null"; of(1, null) gives "1null".
     */
    @JvmStatic fun of(first: Any?, second: Any?): StringBuilder = StringBuilder().append(first).append(second)
    @JvmStatic fun of(first: Any?, second: Any?, third: Any?): StringBuilder = of(first, second).append(third)
    /**
     * Appends five parts in order by extending the three-part of: build("a", 1, "b", 2, "c") gives
     * "a1b2c".
     */
    @JvmStatic fun build(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?): StringBuilder = of(a, b, c).append(d).append(e)
    /**
     * builderWithIndex(2, "item[", "]") gives "item[2]".
     */
    @JvmStatic fun builderWithIndex(index: Int, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(index).append(suffix)
    @JvmStatic fun appendLong(sb: StringBuilder, prefix: String, value: Long, suffix: String): StringBuilder = sb.append(prefix).append(value).append(suffix)
    /**
     * The prefix comes first even though it is the third argument: (1, 2, "(", ",", ")") gives
     * "(1,2)".
     */
    @JvmStatic fun appendPair(x: Any?, y: Any?, prefix: String, middle: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(x).append(middle).append(y).append(suffix)
    @JvmStatic fun appendAndBuild(sb: StringBuilder, value: Any?, suffix: String): String = sb.append(value).append(suffix).toString()
    @JvmStatic fun appendAndClose(sb: StringBuilder, value: Any?, close: Char): String = sb.append(value).append(close).toString()
    /**
     * Same result as appendAndClose; both mutate sb before returning its text.
     */
    @JvmStatic fun appendWithSuffix(sb: StringBuilder, value: Any?, suffix: Char): String = sb.append(value).append(suffix).toString()
    /**
     * The suffix is the first argument but lands last: (')', "a", 1) gives "a1)".
     */
    @JvmStatic fun concatWithSuffix(suffix: Char, first: Any?, second: Any?): String = of(first, second).append(suffix).toString()
}
