/*
 * Gson-mapped page of liked shorts: a nullable item list and a nullable nextApiUrl.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LikedShortsResponse(
    @SerializedName("items")
    val items: List<ItemResponse>?,
    @SerializedName("nextApiUrl")
    val nextApiUrl: String?
) {
    /**
     * Each item keeps imageUrl and fallbackImageUrl as separate nullable fields.
     */
    data class ItemResponse(
        @SerializedName("code")
        val code: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("fallbackImageUrl")
        val fallbackImageUrl: String?,
        @SerializedName("linkUrl")
        val linkUrl: String?
    )
}
