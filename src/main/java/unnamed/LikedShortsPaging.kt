/*
 * Paging state for liked shorts, with the next page's API URL.
 */
package unnamed

data class LikedShortsPaging(
    val pageNumber: Int,
    val isLoadable: Boolean,
    val isEndPage: Boolean,
    val nextApiUrl: String
)
