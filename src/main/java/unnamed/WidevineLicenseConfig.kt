/*
 * Holds a Widevine license URL with one request header name and value, as a DrmConfig.
 */
package unnamed

data class WidevineLicenseConfig(
    val licenseUrl: String,
    val headerKey: String,
    val headerValue: String
) : DrmConfig {
    override fun toString(): String =
        "Widevine(licenseUrl=$licenseUrl, headerKey=$headerKey, headerValue=$headerValue)"
}
