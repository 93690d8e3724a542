package unnamed

/** A channel of the multi-view list: its id and whether it is picked. */
data class MultiViewChannel(val id: String, val isSelected: Boolean)
