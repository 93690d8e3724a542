package unnamed

/** The organization that publishes a library. */
data class Organization(val name: String, val url: String?)
