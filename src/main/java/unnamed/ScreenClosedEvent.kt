package unnamed

/** The screen was closed; [flags] as the caller sends them. */
data class ScreenClosedEvent(val screen: ProgramType, val flags: Int)
