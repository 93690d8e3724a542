package unnamed

/** A menu entry picked (SwitchedFunction 16): the entry's key. */
data class MenuSelection(val key: String)
