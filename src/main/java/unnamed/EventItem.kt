package unnamed

/** An event that a list or queue carries. */
interface EventItem
