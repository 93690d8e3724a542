/*
 * Collects Wrapper items into a ListSource that starts as EmptyNode. The first item turns it into
 * a SingleNode, and a second item with a different index switches it to an ArrayNode. Each slot
 * index comes from the shared indexer, and an item whose index is already taken replaces the
 * stored one.
 */
package unnamed

class TypeIndexedList(list: List<Wrapper>) : Iterable<Wrapper> {

    private var root: ListSource = EmptyNode

    init {
        list.forEach {
            val index = indexer.indexOf(Wrapper::class)
            when (root.size()) {
                0    -> root = SingleNode(index, it)
                1    -> {
                    val node = root as SingleNode
                    if (node.index == index) {
                        // same index: the new wrapper replaces the single one
                        root = SingleNode(index, it)
                    } else {
                        // switch from single => array
                        val cur = node.index
                        // The existing wrapper is copied into the new array before the incoming
                        // one is set, so it survives the switch.
                        val curWrapper = node.wrapper
                        root = ArrayNode()
                        root.set(cur, curWrapper)
                        root.set(index, it)
                    }
                }
                else -> root.set(index, it)
            }
        }
    }

    /**
     * True only when no item was supplied, because every element stores something.
     */
    fun isEmpty() = root.size() == 0

    override fun iterator() = root.iterator()

    companion object {
        // One indexer is shared by every instance, so all lists resolve indices the same way.
        private val indexer = ApiCallRunner(3)
        // Shared empty instance; its root stays EmptyNode.
        val EMPTY = TypeIndexedList(emptyList())
    }
}
