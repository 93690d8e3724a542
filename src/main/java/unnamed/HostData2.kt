package unnamed

/** A host of a live broadcast. */
data class HostData2(val name: String)
