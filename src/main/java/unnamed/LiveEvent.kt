package unnamed

/** Marks the events the live screen reacts to. */
interface LiveEvent
