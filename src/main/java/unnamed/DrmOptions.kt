package unnamed

/** The licence server of a DRM-protected stream and the header sent with each licence request. */
data class DrmOptions(val licenseUrl: String, val headerKey: String, val headerValue: String)
