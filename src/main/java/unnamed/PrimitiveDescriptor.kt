/*
 * Describes a type by serial name and kind alone, with no elements. elementsCount is 0, and every
 * element lookup throws IllegalStateException through one shared helper. Equality and hashing use
 * both the name and the kind.
 */
package unnamed

/**
 * Primitive descriptors store type's [name][SerialDescriptor.serialName] and its [kind][SerialDescriptor.kind].
 */
class PrimitiveDescriptor(
    override val serialName: String,
    kind: StateSentinel
) : SerialDescriptor {

    /**
     * The StateSentinel argument is exposed as a ListUtils, which compiles only because
     * StateSentinel is a subtype of ListUtils.
     */
    override val kind: ListUtils = kind

    override val elementsCount: Int
        get() = 0

    /**
     * Returns Nothing, so each element override can call it in place of any return type.
     */
    fun throwNoElements(): Nothing {
        throw IllegalStateException("Primitive descriptor $serialName does not have elements")
    }

    override fun getElementAnnotations(index: Int): List<Annotation> = throwNoElements()

    override fun getElementDescriptor(index: Int): SerialDescriptor = throwNoElements()

    override fun getElementIndex(name: String): Int = throwNoElements()

    override fun getElementName(index: Int): String = throwNoElements()

    override fun isElementOptional(index: Int): Boolean = throwNoElements()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrimitiveDescriptor) return false

        val that = other

        if (this.serialName != that.serialName) return false
        if (this.kind != that.kind) return false

        return true
    }

    override fun hashCode(): Int {
        var result = kind.hashCode()
        result = 31 * result + serialName.hashCode()
        return result
    }

    override fun toString(): String = "PrimitiveDescriptor($serialName)"
}
