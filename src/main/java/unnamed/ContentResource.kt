package unnamed

/** The state of a resource a screen shows: Loading until it is loaded (Success) or failed. */
interface ContentResource
