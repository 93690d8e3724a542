package unnamed

/** A list entry holding one content item (ButtonComposables.indexOfContent finds it by id). */
class ItemContentEntry(@JvmField val item: ItemContentItem) : ListEntry {
    override fun key(): Any? = item.data.id
}
