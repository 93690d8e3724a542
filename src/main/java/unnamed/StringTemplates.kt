/*
 * Puts a value between a prefix and a suffix; null prints as "null".
 */
package unnamed

object StringTemplates {
    @JvmStatic fun wrap(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix
}
