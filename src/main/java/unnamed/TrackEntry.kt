package unnamed

/** A text track of the receiver's media: its language, subtype ("none", "cc" or "") and track id. */
data class TrackEntry(val language: String?, val subtype: String, val id: Long)
