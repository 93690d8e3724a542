/*
 * Pairs a list of items with a flag for whether more exist.
 */
package unnamed

data class WishHistory(
    val items: List<Any?>,
    val hasMore: Boolean
)
