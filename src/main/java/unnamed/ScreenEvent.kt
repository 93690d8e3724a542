package unnamed

/** An event that a screen's view model sends to its screen. */
interface ScreenEvent
