/*
 * setValue first updates the entry's own value. If the builder still holds the key, it writes the
 * new value into the builder and copies the builder's modCount into the iterator's
 * expectedModCount, so the ongoing iteration does not treat the change as a concurrent
 * modification.
 */
package unnamed

// Mutable map entry whose value changes are written through to the backing map builder
class MapEntryView(
    val map: MultiIterator,
    key: Any?,
    var entryValue: Any?
) :
    MapEntryBase(0, key, entryValue), MutableMap.MutableEntry<Any?, Any?> {

    override val value: Any?
        get() = entryValue

    override fun setValue(newValue: Any?): Any? {
        val oldValue = entryValue
        entryValue = newValue
        val m = map.delegate as BuilderPathIterator
        val oval = m.builder
        val k = key
        if (oval.containsKey(k)) {
            if (m.nextWasInvoked) {
                if (!m.nextWasInvoked) {
                    Errors.checkFailed()
                    return null
                }
                val ns = (m.path as Array<NodeIterator>)[m.pathLastIndex]
                val n = ns.buffer[ns.index]
                val nv = newValue
                val h = n?.hashCode() ?: 0
                oval.put(k, nv)
                // After next, the iterator's path is rebuilt from the current node's hash so
                // iteration resumes at the same place.
                m.resetPath(h, oval.root, n, 0)
            } else {
                oval.put(k, newValue)
            }
            m.expectedModCount = oval.modCount
        }
        // The previous value is returned even when the builder no longer holds the key and only
        // the entry changed.
        return oldValue
    }
}
