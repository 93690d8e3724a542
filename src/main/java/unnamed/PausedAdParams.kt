/*
 * Groups string values into one object; url, productId and contentSeg are non-null, the others
 * nullable.
 */
package unnamed

data class PausedAdParams(
    val url: String,
    val inventoryCode: String?,
    val country: String?,
    val orientation: String?,
    val lmt: String?,
    val adId: String?,
    val productId: String,
    val userSeg: String?,
    val contentSeg: String
)
