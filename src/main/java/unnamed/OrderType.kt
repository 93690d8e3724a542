package unnamed

/** The sort order chosen for a band list; its users hold it and compare it by identity, calling no members. */
interface OrderType
