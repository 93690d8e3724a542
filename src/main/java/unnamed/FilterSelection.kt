package unnamed

/** The selection a filter section shows. */
interface FilterSelection
