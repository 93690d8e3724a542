package unnamed

/** A chain group carries no block reason of its own: it is never blocked from the surface. */
val ShortsChainGroup.blockReason: String get() = ""
