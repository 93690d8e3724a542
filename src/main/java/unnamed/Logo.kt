/*
 * Image URL for a logo plus an isSeasonUrl flag.
 */
package unnamed

data class Logo(
    val imgUrl: String,
    val isSeasonUrl: Boolean,
)
