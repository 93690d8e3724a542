package unnamed

/** Something that listeners can be attached to. */
interface ListenerSource
