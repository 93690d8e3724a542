/*
 * Holds one media entry's parameters, code, nonce, source page and service type.
 */
package unnamed

data class MediaEntry(
    @JvmField val params: String?,
    @JvmField val mediaCode: String?,
    @JvmField val nonce: Int,
    @JvmField val sourcePageType: String?,
    @JvmField val serviceType: String?,
)
