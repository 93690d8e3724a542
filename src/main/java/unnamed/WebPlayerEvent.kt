package unnamed

/** An event that the web page sends to the player. */
interface WebPlayerEvent
