package unnamed

/** Wraps [item] as an ItemWrapper. */
fun ItemWrapper(item: NamedItem): ItemWrapper = object : ItemWrapper {
    override val item: NamedItem = item
}
