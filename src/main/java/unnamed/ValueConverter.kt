/*
 * A fun interface, so a lambda can map a value under a ConverterKey.
 */
package unnamed

fun interface ValueConverter {
    fun convert(key: ConverterKey, value: Any?): Any?
}
