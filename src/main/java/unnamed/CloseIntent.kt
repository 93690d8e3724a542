package unnamed

/** The screen was closed: logged as [ScreenClosedEvent]. */
object CloseIntent : ShareEvent
