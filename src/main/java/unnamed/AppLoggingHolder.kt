package unnamed

/** The logging helpers that the collectors read. */
object AppLoggingHolder {
    @JvmField
    val validator: UrlValidator = UrlValidator
}
