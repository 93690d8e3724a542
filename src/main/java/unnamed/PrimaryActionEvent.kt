package unnamed

/** The screen's primary action was chosen (the code detail's error dialog: retry). */
object PrimaryActionEvent : UiEvent
