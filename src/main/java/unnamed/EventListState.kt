package unnamed

// Parents of state and action families whose members stand in the tree without them.

/** A state of the events list screen. */
interface EventListState
