package unnamed

/** A shorts clip was shared. */
class ShareClipEvent(@JvmField val shortsContent: ShortsEventContent)
