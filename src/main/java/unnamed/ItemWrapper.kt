package unnamed

/** An item removed, as job 11 hands it on. */
interface ItemWrapper {
    val item: NamedItem
}
