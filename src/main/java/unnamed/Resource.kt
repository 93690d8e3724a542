package unnamed

/** A step of a player request: [ResourceLoading], [ResourceSuccess] or [ResourceError]. */
interface Resource
