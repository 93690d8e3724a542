package unnamed

/** The HTTP settings of media requests. */
data class MediaConfig(val userAgent: String)
