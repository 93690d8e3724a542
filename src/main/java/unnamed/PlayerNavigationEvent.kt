package unnamed

/** An event asking to move to the player screen. */
interface PlayerNavigationEvent
