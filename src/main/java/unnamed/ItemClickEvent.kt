package unnamed

/** A share of the item titled [itemTitle]. */
data class ItemClickEvent(val context: ProgramType, val itemTitle: String)
