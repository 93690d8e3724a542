/*
 * Holds a count, an index, an apiUrl and a code, each nullable and defaulting to null.
 */
package unnamed

data class ShortsChainGroupResponse(
    @g6d("count")
    val count: Int? = null,
    @g6d("index")
    val index: Int? = null,
    @g6d("apiUrl")
    val apiUrl: String? = null,
    @g6d("code")
    val code: String? = null,
)
