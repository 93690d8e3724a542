package unnamed

/** The screen an analytics log is sent from. */
data class ScreenEventContext(val context: ProgramType)
