package unnamed

/** The app's settings that a web session reads. */
interface UserAgentSource {
    val userAgent: String
}
