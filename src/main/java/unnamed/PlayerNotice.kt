package unnamed

/** A notice shown over the player. */
interface PlayerNotice
