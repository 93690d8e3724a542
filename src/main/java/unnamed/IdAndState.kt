/*
 * Mutable pairing of a string id with its current LoadState.
 */
package unnamed

data class IdAndState(
    var id: String,
    var state: LoadState,
)
