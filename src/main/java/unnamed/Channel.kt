/*
 * Pairs a channel code and name, both nullable.
 */
package unnamed

data class Channel(
    val code: String?,
    val name: String?
)
