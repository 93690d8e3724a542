package unnamed

/** The organization that publishes a library. */
@kotlinx.serialization.Serializable
data class Organization(val name: String, val url: String?)
