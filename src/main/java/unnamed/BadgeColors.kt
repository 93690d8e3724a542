package unnamed

/** A badge's colours: the container and the icon tint, as ARGB values. */
class BadgeColors(@JvmField val container: Long, @JvmField val content: Long)
