package unnamed

/** The icon that an Icon2 player click names. */
interface IconResource
