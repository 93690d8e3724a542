package unnamed

/** The wish history screen came into composition. */
object LabelSelectionEvent
