package unnamed

/** One on/off entry of a toggle list: its key and whether it is on. */
data class ToggleItem(val id: String, val selected: Boolean)
