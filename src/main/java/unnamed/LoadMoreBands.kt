package unnamed

/** The list reached its end: the next page of bands is wanted. */
object LoadMoreBands : MoreBandsAction
