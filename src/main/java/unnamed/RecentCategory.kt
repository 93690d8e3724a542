package unnamed

/** The recently watched channels' category of the channel lists (StateViewModel). */
object RecentCategory : CategoryType
