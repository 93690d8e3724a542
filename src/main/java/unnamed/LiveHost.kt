package unnamed

/** A host of a live broadcast. */
data class LiveHost(val name: String)
