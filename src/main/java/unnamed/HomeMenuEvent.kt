package unnamed

/** Opens the home menu; the main screen's action collector takes it too. */
object HomeMenuEvent : HomeEvent, ActionEvent
