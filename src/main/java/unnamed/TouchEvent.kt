package unnamed

/** A touch that a TouchEventCallback receives; the callers read nothing from it. */
class TouchEvent
