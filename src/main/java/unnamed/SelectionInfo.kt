package unnamed

/** An item's choice panel: shown after [viewTime], its text and its buttons. */
data class SelectionInfo(
    val viewTime: Int,
    val text: String,
    val buttons: List<ShortDramaSelectionButton>,
)
