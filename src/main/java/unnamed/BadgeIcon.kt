package unnamed

/** A badge's icon: a drawable resource. */
class BadgeIcon(@JvmField val resId: Int)
