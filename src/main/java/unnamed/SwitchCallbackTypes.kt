package unnamed

/** Finds what stands at a position, if anything (SwitchCallback kind 0). */
fun interface PositionLookup {
    fun lookup(position: Int?): Any?
}

/** An item that carries a key; SwitchCallback kind 11 picks the items whose key is the given one. */
interface TaggedItem {
    val key: ItemKey?
}
