/*
 * Models an element type nested inside a count of array levels, compares by both parts and renders
 * them as nested array text.
 */
package unnamed

/**
 * ArrayDescriptor — [element] wrapped in [dimension] nested `kotlin/Array<...>` levels.
 */
class ArrayDescriptor(val element: ClassIdHolder, val dimension: Int) {
    override fun equals(other: Any?): Boolean =
        this === other || other is ArrayDescriptor && element == other.element && dimension == other.dimension

    override fun hashCode(): Int = 31 * element.hashCode() + dimension.hashCode()

    override fun toString(): String = buildString {
        // Dimension 2 with element E yields kotlin/Array<kotlin/Array<E>>, and zero yields the
        // element alone.
        repeat(dimension) { append("kotlin/Array<") }
        append(element)
        repeat(dimension) { append(">") }
    }
}
