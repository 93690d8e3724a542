package unnamed

/** A pool of up to [capacity] reusable objects: [acquire] takes one (null when empty), [release] puts one back. */
class SizedPool(private val capacity: Int) {
    private val items = ArrayDeque<Any>(capacity)

    @Synchronized fun acquire(): Any? = items.removeLastOrNull()

    @Synchronized fun release(item: Any): Boolean {
        if (items.size >= capacity) return false
        items.addLast(item)
        return true
    }
}
