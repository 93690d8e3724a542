package unnamed

/** A tabbed list screen, as the origin of its navigation requests. */
object TabScreen
