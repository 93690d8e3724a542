package unnamed

/** What the player's overlay shows. */
interface PlayerOverlayState
