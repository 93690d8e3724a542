package unnamed

/** An item that carries a key; SwitchCallback kind 11 picks the items whose key is the given one. */
interface TaggedItem {
    val key: ItemKey?
}
