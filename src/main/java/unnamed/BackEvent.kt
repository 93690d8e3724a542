package unnamed

/** The player's back key or button, asked of the player screen. */
class BackEvent : PlayerEvent
