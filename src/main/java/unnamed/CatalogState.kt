package unnamed

/** The state of a catalog (cases 14, 16, 28). */
interface CatalogState
