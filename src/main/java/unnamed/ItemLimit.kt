package unnamed

/** The largest number of items a list keeps. */
class ItemLimit(@JvmField val count: Int)
