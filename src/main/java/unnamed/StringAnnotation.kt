/*
 * Wraps one string. Equality, hash code and text output all depend only on that value.
 */
package unnamed

class StringAnnotation(val value: String) : AnnotationItem {

    override fun equals(other: Any?): Boolean = other is StringAnnotation && value == other.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "StringAnnotation(value=$value)"
}
