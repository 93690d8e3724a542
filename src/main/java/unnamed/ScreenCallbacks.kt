package unnamed

/** The hosted screen's callbacks (id 6); they are handed on with the controller. */
interface ScreenCallbacks
