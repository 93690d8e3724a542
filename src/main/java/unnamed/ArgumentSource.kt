package unnamed

/** The screen's arguments. */
interface ArgumentSource
