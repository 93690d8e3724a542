package unnamed

/** Marks the events the download menu screen reacts to. */
interface MenuEvent
