package unnamed

/** A touch reported to a TouchEventCallback: the action and where it happened. */
class TouchEvent(val action: Int, val x: Float, val y: Float)
