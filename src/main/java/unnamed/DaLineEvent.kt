package unnamed

/** An event of a DA line band. */
interface DaLineEvent
