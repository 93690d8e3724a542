package unnamed

/**
 * The controller of a list's item events (SwitchLambda5 kind 1, LambdaDispatcher kind 9): keeps the
 * last event of each index and signals each change on [changes].
 */
class ItemController {
    @JvmField val events: MutableMap<Int, ItemEvent> = LinkedHashMap()
    @JvmField val changes: kotlinx.coroutines.flow.MutableSharedFlow<Unit> =
        kotlinx.coroutines.flow.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST)

    fun handleItem(index: Int, item: ItemEvent) {
        events[index] = item
    }
}
