package unnamed

/** The screen has started: its first page of bands is wanted. */
object MoreBandsIntent : MoreBandsAction
