package unnamed

/** The screen's primary action was chosen (the code detail's error dialog: retry). */
object PrimaryActionEvent : UiEvent

/** The screen's secondary action was chosen (the code detail's error dialog: close). */
object SecondaryActionEvent : UiEvent
