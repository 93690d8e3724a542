package unnamed

/** An event of the live board list. */
interface BoardEvent
