package unnamed

/** Holds the image URL of a thumbnail. */
class ThumbnailHolder(val source: String?)
