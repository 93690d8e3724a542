package unnamed

/** Logged when the menu starts loading. */
object MenuLoadLog
