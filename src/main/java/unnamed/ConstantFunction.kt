package unnamed

/**
 * [ListMapper] that returns [value] for any argument list.
 */
class ConstantFunction(val value: ElementSerializer<*>) : ListMapper() {
    /**
     * The argument list is ignored, including nulls and an empty list.
     */
    override fun convert(list: List<ElementSerializer<*>?>): ElementSerializer<*> = value

    /**
     * Equality and hash depend only on value, so instances with equal values are interchangeable.
     */
    override fun equals(other: Any?): Boolean =
        other is ConstantFunction && other.value == value

    override fun hashCode(): Int = value.hashCode()
}
