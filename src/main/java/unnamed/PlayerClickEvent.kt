package unnamed

/** Click event of the player controller. */
interface PlayerClickEvent
