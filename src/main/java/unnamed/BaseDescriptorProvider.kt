package unnamed

abstract class BaseDescriptorProvider(px: px7, val scope: f3) :
    gj8() {
    /**
     * All descriptors, computed once through the storage manager.
     */
    private val allDescriptors: List<Any?> by px.b {
        computeDescriptors()
    }

    /**
     * Computes the descriptors; invoked on the first access to [allDescriptors].
     */
    abstract fun computeDescriptors(): List<Any?>

    /**
     * Returns all descriptors when the kind filter accepts them, otherwise an empty list.
     */
    override fun b(kindFilter: id3, nameFilter: (wg9) -> Boolean): Collection<Any?> {
        // If the filter rejects this kind mask, the result is empty and the descriptors are never
        // computed.
        if (!kindFilter.a(id3.n.b)) {
            return emptyList()
        }
        // nameFilter is ignored, so callers receive every descriptor.
        return allDescriptors

    }

    /**
     * Functions among the descriptors with the given name.
     *
     * @param[name] the requested name of such functions.
     */
    override fun d(name: wg9, location: Int): Collection<wfb> {
        // Only functions whose name matches exactly are collected; location is not used.
        val result = c2e<wfb>()
        for (descriptor in allDescriptors) {
            if (descriptor is wfb && descriptor.name == name) {
                result.add(descriptor)
            }
        }
        return result

    }

    /**
     * Properties among the descriptors with the given name.
     *
     * @param[name] the requested name of such properties.
     */
    override fun g(name: wg9, location: Int): Collection<sxd> {
        // Only properties are collected here, with the same exact-name matching as d.
        val result = c2e<sxd>()
        for (descriptor in allDescriptors) {
            if (descriptor is sxd && descriptor.name == name) {
                result.add(descriptor)
            }
        }
        return result

    }


}
