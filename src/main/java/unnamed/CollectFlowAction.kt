/*
 * Collects other.state into a new ItemCollector holding key, ref and an empty list.
 */
package unnamed

class CollectFlowAction(
    val other: ActionDispatcher3,
    val ref: ItemReceiver,
    val key: Int
) {
    suspend operator fun invoke() {
        this.other.state.collect(ItemCollector(
            key = key,
            receiver = ref,
            list = ArrayList()
        ))
    }
}
