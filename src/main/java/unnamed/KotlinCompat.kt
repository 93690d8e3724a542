/*
 * Lets Java code read a result value as a string through ResultValues.
 */
package unnamed

object KotlinCompat {
    @JvmStatic fun asString(result: Any?): String = ResultValues.asStringOrEmpty(result)
}
