package unnamed

/** A short-drama episode was liked. */
class CommentLikeEvent(@JvmField val shortDramaContent: ShortDramaEventContent)
