/*
 * Joins strings or fills a StringBuilder from its pieces; a null piece shows as the text null, as
 * Kotlin's String?.plus and StringBuilder.append print it.
 */
package unnamed

/** String-building steps that the compiled code shares (outlined concatenations). */
object FormatAppendHelper {
    @JvmStatic fun append(first: String?, second: String?): String = first + second
    @JvmStatic fun concat(first: String?, second: String?): String = first + second
    /**
     * Booleans print as true or false: begin("a=", ",b=", ";", true, false) gives a=true,b=false;.
     */
    @JvmStatic fun begin(start: String, afterFirst: String, afterSecond: String, first: Boolean, second: Boolean): StringBuilder =
        StringBuilder(start).append(first).append(afterFirst).append(second).append(afterSecond)
    @JvmStatic fun appendLabeled(value: Any?, previous: Any?, label: String, afterValue: String, builder: StringBuilder) {
        builder.append(previous).append(label).append(value).append(afterValue)
    }
}
