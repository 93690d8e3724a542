/*
 * Describes a serializable type: its name, kind and element count, plus per-element names,
 * descriptors, annotations and optional flags. These are copied from a DescriptorBuilder into
 * arrays indexed by element position. Name lookups go through a name-to-index map. Equality
 * compares serial name, type-parameter descriptors, element count and each element descriptor's
 * serial name and kind, but not element names or annotations. hashCode reads its value through a
 * LazyFactory-created holder.
 */
package unnamed

import java.util.HashSet

class TypeDescriptorImpl(
    override val serialName: String,
    override val kind: ListUtils,
    override val elementsCount: Int,
    typeParameters: List<*>,
    builder: DescriptorBuilder
) : TypeDescriptor, ElementNamesCache {

    override val annotations: List<Annotation> = builder.annotations

    private val elementNames: HashSet<String> = builder.names.toHashSet()
    private val elementNameArray: Array<String> = builder.names.toTypedArray()
    private val elementDescriptors: Array<TypeDescriptor> = ChannelFactory.toArrayOrEmpty(builder.descriptors)
    private val elementAnnotations: Array<List<Annotation>> =
        builder.elementAnnotations.toTypedArray()
    private val elementOptional: BooleanArray = builder.optional.toBooleanArray()

    /**
     * If two elements share a name, toMap keeps the later index.
     */
    private val nameToIndex = elementNameArray.withIndex()
        .map { Pair(it.value, it.index) }
        .toMap()

    private val typeParameterDescriptors = ChannelFactory.toArrayOrEmpty(typeParameters)

    private val hashCodeLazy = LazyFactory.create(LazyValueProvider(this, 12))

    override fun getElementNames(): Set<String> = elementNames

    override fun getElementIndex(name: String): Int {
        val it = nameToIndex[name]
        // An unknown name gives -3 rather than an exception.
        return it ?: -3
    }

    /**
     * The indexed getters read arrays built from the builder's lists, so an index outside those
     * sizes throws ArrayIndexOutOfBoundsException.
     */
    override fun getElementName(index: Int): String =
        elementNameArray[index]

    override fun getElementAnnotations(index: Int): List<Annotation> =
        elementAnnotations[index]

    override fun getElementDescriptor(index: Int): TypeDescriptor =
        elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean =
        elementOptional[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is TypeDescriptorImpl &&
            serialName == other.serialName &&
            typeParameterDescriptors.contentEquals(other.typeParameterDescriptors) &&
            elementsCount == other.elementsCount
        ) {
            // Both descriptors have the same elementsCount, so each index i is compared pairwise;
            // the first element whose serial name or kind differs makes them unequal.
            val indices = 0 until elementsCount
            for (i in indices) {
                if (getElementDescriptor(i).serialName != other.getElementDescriptor(i).serialName ||
                    getElementDescriptor(i).kind != other.getElementDescriptor(i).kind
                ) return false
            }
            return true
        }
        return false
    }

    /**
     * The holder's value must be a Number, and it is narrowed to Int.
     */
    override fun hashCode(): Int = (hashCodeLazy.value as Number).toInt()

    override fun toString(): String =
        DescriptorStrings.describe(this)
}
