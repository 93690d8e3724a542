package unnamed

/** The state of an item card (case 22). */
interface ItemCardState
