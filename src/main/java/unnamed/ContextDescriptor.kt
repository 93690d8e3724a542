/*
 * Wraps a SerialDescriptorImpl together with a ReflectClass. Every element query is passed
 * straight to the wrapped descriptor, but the wrapper gets its own serial name that adds the
 * class's simple name. Equality needs both the wrapped descriptor and the class to match, so
 * wrapping the same descriptor for two classes gives unequal wrappers.
 */
package unnamed

internal class ContextDescriptor(
    val descriptor: SerialDescriptorImpl,
    val kClass: ReflectClass,
) : SerialDescriptor {
    /**
     * For example, a wrapped name "Foo" with a class whose simple name is "Bar" gives "Foo<Bar>".
     */
    override val serialName: String =
        descriptor.serialName + '<' + kClass.simpleName + '>'

    /**
     * Reported as non-nullable whatever the wrapped descriptor says; isInline below is likewise
     * fixed to false.
     */
    override val isNullable: Boolean = false

    override val annotations: List<Annotation>
        get() = descriptor.annotations

    override val elementsCount: Int
        get() = descriptor.elementsCount

    override val kind: ListUtils
        get() = descriptor.kind

    override val isInline: Boolean
        get() = false

    override fun getElementAnnotations(index: Int): List<Annotation> = descriptor.getElementAnnotations(index)

    override fun getElementDescriptor(index: Int): SerialDescriptor = descriptor.getElementDescriptor(index)

    override fun getElementIndex(name: String): Int = descriptor.getElementIndex(name)

    override fun getElementName(index: Int): String = descriptor.getElementName(index)

    override fun isElementOptional(index: Int): Boolean = descriptor.isElementOptional(index)

    override fun equals(other: Any?): Boolean =
        other is ContextDescriptor &&
            descriptor == other.descriptor &&
            other.kClass == kClass

    /**
     * The hash mixes the class hash with the composed serial name, not with the wrapped
     * descriptor's own hash.
     */
    override fun hashCode(): Int = 31 * kClass.hashCode() + serialName.hashCode()

    override fun toString(): String =
        "ContextDescriptor(kClass: ${kClass.toString()}, original: $descriptor)"
}
