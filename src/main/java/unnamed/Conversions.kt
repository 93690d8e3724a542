/*
 * Hands a value to a target and returns the target's result.
 */
package unnamed

object Conversions {
    fun attach(value: Any?, target: ConversionTarget): Any? = target.accept(value)
}
