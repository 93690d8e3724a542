package unnamed

/** The element an owner gets for a key; [index] is its slot. */
data class ElementKey(val owner: ElementOwner, val index: Int)
