/*
 * Describes a named structure with a fixed number of elements, whose names and optional flags are
 * registered in order through addElement. Once the last one is registered, a name-to-index map is
 * built for d and b. Child descriptors and type parameters are derived lazily from origin's b map.
 * Hashing uses the name and the type parameters, and equality also checks each child descriptor's
 * a() and j().
 */
package unnamed

open class GeneratedDescriptor(
    val serialName: String,
    val origin: l65?,
    val elementsCount: Int
) : q5d, pj1 {

    /**
     * Index of the last registered element: -1 means none yet, and each addElement raises it by
     * one.
     */
    var addedCount: Int = -1
    val elementNames: Array<String> = Array(elementsCount) { "[UNINITIALIZED]" }
    val elementAnnotations = arrayOfNulls<List<Annotation>>(elementsCount)
    val elementOptional = BooleanArray(elementsCount)
    /**
     * Replaced only when addElement fills the last slot, so d and b read the l78.d() value before
     * then.
     */
    var elementIndices: Map<String, Int> = l78.d()

    /**
     * With PUBLICATION, concurrent first reads may each run this block, but all of them see one
     * stored array. A null origin gives an empty array, and h then throws for any index.
     */
    val childSerializers: Lazy<Array<oo6<*>>> =
        lazy(LazyThreadSafetyMode.PUBLICATION) {
            val fields = origin?.b
            val serializers: MutableList<oo6<*>>?
            if (fields != null) {
                serializers = mutableListOf()
                for (field in fields.values) {
                    val serializer = field.call()
                    serializers.add(serializer)
                }
            } else {
                serializers = null
            }
            serializers?.toTypedArray() ?: arrayOf<oo6<*>>()
        }

    final override val annotations: List<Annotation>
        get() = emptyList()

    final override fun a(): String { return serialName }

    final override fun b(): Set<String> { return elementIndices.keys }

    // -3 is returned for a name that is not an element of this descriptor
    final override fun d(name: String): Int { return elementIndices[name] ?: -3 }

    final override fun e(): Int { return elementsCount }

    final override fun f(index: Int): String { return elementNames[index] }

    final override fun g(index: Int): List<Annotation> {
        return elementAnnotations[index] ?: emptyList()
    }

    override fun h(index: Int): q5d { return childSerializers.value[index].descriptor }

    final override fun i(index: Int): Boolean { return elementOptional[index] }

    override fun j(): c67 { return hie.h }

    /**
     * Only keys of origin's map that are ListRetainingKey contribute, each through j(), in the
     * map's iteration order.
     */
    val typeParameters: Lazy<Array<q5d>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        val fields = origin?.b
        val parameters: MutableList<q5d>?
        if (fields != null) {
            parameters = mutableListOf()
            for (field in fields.keys) {
                if (field is ListRetainingKey) {
                    val desc = field.j()
                    parameters.add(desc)
                }
            }
        } else {
            parameters = null
        }
        parameters?.toTypedArray() ?: arrayOf<q5d>()
    }

    /**
     * Built from the same name and type parameters that equals checks, so equal descriptors share
     * a hash.
     */
    val hashCodeValue: Lazy<Int> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        31 * serialName.hashCode() + typeParameters.value.contentHashCode()
    }

    override fun hashCode(): Int {
        return hashCodeValue.value
    }

    override fun toString(): String {
        return c47.R(this)
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is GeneratedDescriptor) {
                if (this.serialName == other.a() && this.typeParameters.value.contentEquals(other.typeParameters.value)) {
                    val otherCount = other.e()
                    val count = this.elementsCount
                    if (count == otherCount) {
                        for (index in 0 until count) {
                            // Each child pair must match on both a() and j(). Element names and
                            // optional flags are not compared.
                            if (this.h(index).a() != other.h(index).a() || this.h(index).j() != other.h(index).j()) {
                                return false
                            }
                        }
                        return true
                    }
                }
            }
            return false
        }
        return true
    }


    /**
     * Call exactly elementsCount times: each call takes the slot after addedCount, and one extra
     * call runs past the arrays. With elementsCount 2, the second call fills index 1 and builds
     * the map. A repeated name maps to its last position.
     */
    fun addElement(name: String, isOptional: Boolean) {
        ++addedCount
        val index = addedCount
        elementNames[index] = name
        elementOptional[index] = isOptional
        elementAnnotations[index] = null
        if (index == elementsCount - 1) {
            val indices = HashMap<String, Int>()

            val names = elementNames
            val size = names.size
            var position = 0

            while (position < size) {
                indices[names[position]] = position
                position++
            }

            elementIndices = indices
        }
    }
}
