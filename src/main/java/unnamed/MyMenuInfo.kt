/*
 * Immutable value pairing an image URL string with a refresh flag.
 */
package unnamed

data class MyMenuInfo(
    val imageUrl: String,
    val isRefresh: Boolean
)
