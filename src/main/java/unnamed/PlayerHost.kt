package unnamed

/** A fragment that holds a player as its child; the player finds it as its parent fragment. */
interface PlayerHost
