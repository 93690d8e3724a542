package unnamed

/** A list item with its data. */
class ItemContentItem(@JvmField val data: ItemContentData)
