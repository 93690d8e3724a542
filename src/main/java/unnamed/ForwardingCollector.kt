package unnamed

/** Kind 11: hands each of the owner's events on as a TaggedItemEvent of [key] and [item]. */
class ForwardingCollector(val owner: EventViewModel, val key: String, val item: Item, val kind: Int) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        owner.itemEvents.emit(TaggedItemEvent(key, item, value))
    }
}
