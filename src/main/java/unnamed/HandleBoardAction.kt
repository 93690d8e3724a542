package unnamed

/** An action on a board screen. */
interface HandleBoardAction
