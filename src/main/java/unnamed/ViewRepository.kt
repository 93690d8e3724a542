package unnamed

/** Data source behind a view state holder. */
interface ViewRepository
