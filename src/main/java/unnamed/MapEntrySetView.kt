/*
 * Entry-set view over a PropertyMapBuilder. Lookups, removals and iteration go straight to the
 * backing map's key index and values array, so changes made through the view change the map.
 */
package unnamed

class MapEntrySetView(backingMap: PropertyMapBuilder)
    : AbstractMutableSet<MutableMap.MutableEntry<Any?, Any?>>() {

    @JvmField
    val backingMap = backingMap

    override val size: Int
        get() = this.backingMap.size

    override fun clear() {
        this.backingMap.clear()
    }

    override fun add(element: MutableMap.MutableEntry<Any?, Any?>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<MutableMap.MutableEntry<Any?, Any?>>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<Any?, Any?>>): Boolean {
        return this.backingMap.containsAllEntries(elements)
    }

    override fun contains(element: MutableMap.MutableEntry<Any?, Any?>): Boolean {
        // An entry is present only if its key is found and the value stored at that index equals
        // its value by ==. A matching key with a different value counts as absent.
        val index = this.backingMap.findKeyIndex(element.key)

        if (index < 0)
            return false

        return backingMap.values!![index] == element.value
    }

    override fun isEmpty(): Boolean {
        return this.backingMap.isEmpty()
    }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<Any?, Any?>> {
        return EntriesIterator(this.backingMap, 0)
    }

    override fun remove(element: MutableMap.MutableEntry<Any?, Any?>): Boolean {
        // The mutability check runs before the lookup, for present and absent entries alike.
        backingMap.checkIsMutable()

        val index = this.backingMap.findKeyIndex(element.key)

        if (index >= 0 && this.backingMap.values!![index] == element.value) {
            backingMap.removeAt(index)

            return true
        }

        return false
    }

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<Any?, Any?>>): Boolean {
        // The check runs once up front, and the inherited bulk operation then removes entries
        // through this view.
        backingMap.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<Any?, Any?>>): Boolean {
        backingMap.checkIsMutable()
        return super.retainAll(elements)
    }
}
