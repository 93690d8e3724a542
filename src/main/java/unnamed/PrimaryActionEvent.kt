package unnamed

/** The screen's primary action was chosen. */
object PrimaryActionEvent
