package unnamed

/** The list's error: one the error mapper knows, or the raw failure. */
interface ListErrorState
