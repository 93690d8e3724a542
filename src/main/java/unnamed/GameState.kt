package unnamed

/** State of a sports game board: loaded or failed. */
interface GameState
