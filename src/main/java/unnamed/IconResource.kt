package unnamed

/** The icon that an IconClick player click names. */
interface IconResource
