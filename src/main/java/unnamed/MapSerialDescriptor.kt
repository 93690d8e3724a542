/*
 * Describes a serialized map as one flat run of elements: even indices use the key descriptor and
 * odd ones the value descriptor.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/** Describes a map as alternating key and value elements. */
@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)
class MapSerialDescriptor(
    override val serialName: String,
    val keyDescriptor: SerialDescriptor,
    val valueDescriptor: SerialDescriptor,
) : SerialDescriptor {
    override val kind: SerialKind get() = StructureKind.MAP
    /**
     * Only two elements are declared, but any non-negative index is accepted, so a map of any size
     * fits.
     */
    override val elementsCount: Int get() = 2

    /**
     * The name is the index as text. For example, 3 becomes "3", and getElementIndex reads "3"
     * back as 3, while a non-numeric name throws.
     */
    override fun getElementName(index: Int): String = index.toString()

    override fun getElementIndex(name: String): Int =
        name.toIntOrNull() ?: throw IllegalArgumentException("$name is not a valid map index")

    override fun isElementOptional(index: Int): Boolean {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return false
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return emptyList()
    }

    /**
     * Index 4 is even and gets the key descriptor, while index 5 is odd and gets the value
     * descriptor.
     */
    override fun getElementDescriptor(index: Int): SerialDescriptor {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return if (index % 2 == 0) keyDescriptor else valueDescriptor
    }

    /**
     * Two descriptors are equal when the serial name and both element descriptors match, and
     * hashCode mixes the same three with 31.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is MapSerialDescriptor && serialName == other.serialName &&
            keyDescriptor == other.keyDescriptor && valueDescriptor == other.valueDescriptor)

    override fun hashCode(): Int = (serialName.hashCode() * 31 + keyDescriptor.hashCode()) * 31 + valueDescriptor.hashCode()

    override fun toString(): String = "$serialName($keyDescriptor, $valueDescriptor)"
}
