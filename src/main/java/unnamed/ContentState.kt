package unnamed

/** A state of the content or player screen that the UI renders. */
interface ContentState
