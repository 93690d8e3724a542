package unnamed

/** The options content is read and written with: [keepCached] keeps the read value in memory. */
class ContentOptions(@JvmField val keepCached: Boolean = true)
