package unnamed

/**
 * Holds the fields carried for one entry; nonce is a plain Int and the rest may be null.
 */
data class MediaEntry(
    val params: String?,
    val mediaCode: String?,
    val nonce: Int,
    val sourcePageType: String?,
    val serviceType: String?,
)
