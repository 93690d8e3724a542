package unnamed

/** The state of a screen's content. */
interface ScreenContentState
