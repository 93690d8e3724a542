package unnamed

/** A short-drama episode was shared. */
class ShareTrailerEvent(@JvmField val shortDramaContent: ShortDramaEventContent)
