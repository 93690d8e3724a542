/*
 * Holds optional consult and order phone numbers and a link URL.
 */
package unnamed

data class LiveCommerce(
    val phoneConsult: String?,
    val phoneOrder: String?,
    val linkUrl: String?
)
