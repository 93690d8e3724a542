package unnamed

/** A collection of states that a callback removes an item from. */
class StateCollection(private val items: MutableCollection<Any?>) {
    fun remove(item: Any?): Boolean = items.remove(item)
}
