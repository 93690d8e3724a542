package unnamed

/** Whether more pages follow or precede this one. */
data class PageInfo(val hasNext: Boolean, val hasPrevious: Boolean)
