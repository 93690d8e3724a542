/*
 * Pairs a DRM security level with a max HDCP level; EMPTY holds neither.
 */
package unnamed

data class DrmCapability(
    val securityLevel: String?,
    val maxHdcpLevel: String?
) {
    companion object {
        val EMPTY = DrmCapability(null, null)
    }
}
