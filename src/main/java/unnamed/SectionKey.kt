package unnamed

/** A section's key in a list; kind tells the key shapes apart. */
data class SectionKey(val id: String, val kind: Int)
