/*
 * Iterator over an IndexedMap that keeps an index, an entry list and the map's mod count taken at
 * creation; neither method returns a value, because both throw.
 */
package unnamed

class CollectionIterator2<T>(
    @JvmField val map: IndexedMap,
    @JvmField val index: Int,
    filter: EntryFilter,
    @JvmField val entries: EntryList
) : Iterator<T> {
    @JvmField var position = 0
    @JvmField val expectedModCount: Int = map.modCount

    // This iterator yields no elements; any access fails.
    override fun hasNext(): Boolean {
        throw NullPointerException()
    }

    override fun next(): T {
        throw NullPointerException()
    }
}
