package unnamed

/** An impression of a board item, sent to the impression channel. */
interface ImpressionEvent
