package unnamed

/** ActionRouter kind 14's open mode: the url is opened directly. */
object DirectOpenMode : DimensionPair(0, 0, 0)
