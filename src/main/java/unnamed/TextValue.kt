/*
 * Wraps a string; toString, equality and hashing all use that text alone.
 */
package unnamed

public class TextValue(public val text: String) {
    override fun toString(): String = text
    override fun equals(other: Any?): Boolean {
        return other is TextValue && text == other.text
    }
    override fun hashCode(): Int {
        return text.hashCode()
    }
}
