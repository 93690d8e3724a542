package unnamed

/** The Widevine licence server and the one header its requests carry. */
data class WidevineInfo(val licenseUrl: String, val headerKey: String, val headerValue: String)
