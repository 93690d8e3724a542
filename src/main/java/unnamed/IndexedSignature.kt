/*
 * Defines a generated descriptor whose equality is structural. Two instances are equal when they
 * match on serial name, type-parameter arrays and element count, and on each element descriptor's
 * serial name and kind, in order. `hashCode` scales the parent's hash.
 */
package unnamed

import java.util.Arrays

class IndexedSignature(signature: String, generator: DescriptorGenerator) : GeneratedDescriptor(
    signature,
    generator,
    1
) {
    val compareArrays: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is IndexedSignature) return false

        val otherSignature = other
        if (serialName != otherSignature.serialName) return false
        // `compareArrays` is always true here, so this reduces to an element-wise array
        // comparison.
        if (!otherSignature.compareArrays || !Arrays.equals(typeParameters, otherSignature.typeParameters)) return false
        if (elementsCount != otherSignature.elementsCount) return false
        for (i in 0 until elementsCount) {
            if (getElementDescriptor(i).serialName != otherSignature.getElementDescriptor(i).serialName ||
                getElementDescriptor(i).kind != otherSignature.getElementDescriptor(i).kind
            ) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        // Derived only from the parent's hash, so instances equal here hash alike only when their
        // parent hashes match.
        return super.hashCode() * 31
    }

    override val isInline: Boolean
        get() = compareArrays
}
