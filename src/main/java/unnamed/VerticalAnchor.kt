/*
 * Pairs an id and index with the listing snapshot they refer to.
 */
package unnamed

data class VerticalAnchor(
    val id: Any,
    val index: Int,
    val reference: ListingSnapshot,
)
