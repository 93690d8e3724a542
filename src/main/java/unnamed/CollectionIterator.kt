/*
 * Iterates the keys of a MapView with fail-fast checks and supports removing the key that next
 * just returned.
 */
package unnamed

internal class CollectionIterator<K, V>(
    private val owner: MapView<K, V>,
) :
    PersistentMapIterator<K, V, K>(owner.root, owner.table, 1),
    MutableIterator<K> {

    private var lastDeletedKey: K? = null
    private var canRemove = false
    private var expectedModCount = owner.table.modCount

    override fun next(): K {
        // Any change made through the table rather than this iterator since the last sync makes
        // this call fail.
        if (owner.table.modCount != expectedModCount) ModificationGuard.throwConcurrentModification()
        return super.next().apply {
            lastDeletedKey = this
            canRemove = true
        }
    }

    override fun remove() {
        // remove needs a preceding next, so two removes in a row fail.
        if (!canRemove) BoundsChecker.fail()
        owner.remove(lastDeletedKey)
        lastDeletedKey = null
        canRemove = false
        // Resyncing here stops this iterator's own removal from tripping the check in next.
        expectedModCount = owner.table.modCount
        index -= 1
    }
}
