package unnamed

/**
 * DRM preparation.
 *
 * @property licenseUrl DRM license server URL
 * @property drmHeaderKey DRM header information - key
 * @property drmHeaderValue DRM header information - value
 */
data class DrmInfo(
    val licenseUrl: String,
    val drmHeaderKey: String,
    val drmHeaderValue: String
)
