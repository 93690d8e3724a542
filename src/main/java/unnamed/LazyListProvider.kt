/*
 * Acts as a captured-type constructor with no descriptor, no parameters and a supertype list that
 * is computed on first use. A copy made with original set equals its original, because equality
 * compares each side's original, or the object itself when it has none.
 */
package unnamed

/**
 * Type constructor of a captured type; its supertypes are computed lazily.
 */
class LazyListProvider(
    val projection: TypeProjectionSource,
    var supertypeComputer: (() -> List<*>)? = null,
    val original: LazyListProvider? = null,
    val typeParameter: TypeParameterRef? = null
) : ResultProvider {
    /**
     * PUBLICATION mode may run supertypeComputer on several threads, but only the first result is
     * kept. Assigning supertypeComputer after the first read has no effect, and if it is null at
     * that point, the supertype list stays empty.
     */
    private val supertypes = lazy(LazyThreadSafetyMode.PUBLICATION) {
        supertypeComputer?.invoke()
    }

    override fun getDescriptor(): Descriptor? = null

    override fun getSupertypes(): Collection<*> =
        supertypes.value ?: emptyList<Any?>()

    override fun isDenotable(): Boolean = false

    override fun getTypeProjection(): TypeProjectionSource = projection

    override fun getContentType(): ContentType =
        ComposeUtils4.getMemberScope(projection.type)

    override fun equals(other: Any?): Boolean {
        val il = (this.original ?: this)
        val il2 = if (other is LazyListProvider) {
            (other.original ?: other)
        } else {
            return false
        }

        return il === il2
    }

    override fun getParameters(): List<TypeParameterRef> =
        listOf()

    /**
     * Hashing the original gives a copy the same hash as the original it equals.
     */
    override fun hashCode(): Int =
        original?.hashCode() ?: super.hashCode()

    override fun toString(): String = "CapturedType($projection)"
}
