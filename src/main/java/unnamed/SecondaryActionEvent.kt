package unnamed

/** The screen's secondary action was chosen (the code detail's error dialog: close). */
object SecondaryActionEvent : UiEvent
