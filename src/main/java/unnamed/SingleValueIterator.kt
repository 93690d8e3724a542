/*
 * Yields exactly one value, which may be null, then reports no more elements; remove always
 * throws.
 */
package unnamed

class SingleValueIterator(val value: Any?) : MutableIterator<Any?> {
    var pending = true

    override fun hasNext() = pending

    override fun next(): Any? {
        if (pending) {
            pending = false
            return value
        }
        ThrowHelpers.noSuchElement()
        return null
    }

    override fun remove() {
        throw UnsupportedOperationException()
    }
}
