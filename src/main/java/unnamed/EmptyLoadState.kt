package unnamed

/** The list's load state when nothing is loaded. */
object EmptyLoadState
