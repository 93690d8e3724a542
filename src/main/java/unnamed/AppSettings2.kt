package unnamed

/** The app's settings that a web session reads. */
interface AppSettings2 {
    val userAgent: String
}
