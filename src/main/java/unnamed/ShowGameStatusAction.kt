package unnamed

/** An action on the game status view of the sports player. */
interface ShowGameStatusAction
