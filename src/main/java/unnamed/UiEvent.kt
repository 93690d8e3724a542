package unnamed

/** An event that a screen's view model sends to its UI once (errors, clicks, entering a page). */
interface UiEvent
