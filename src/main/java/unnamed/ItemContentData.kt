package unnamed

/** The data of a list item: its id. */
class ItemContentData(@JvmField val id: String?)
