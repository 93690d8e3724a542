/*
 * Holds one category entry as parsed by Gson, with every field private and optional, and converts
 * it into the CategoryVo model used elsewhere.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CategoryResponse(
    @SerializedName(value = "logoImageUrl")
    private val logoImageUrl: String? = null,
    @SerializedName(value = "channelName")
    private val channelName: String? = null,
    @SerializedName(value = "apiUrl")
    private val apiUrl: String? = null,
    @SerializedName(value = "isSelected")
    private val isSelected: Boolean = false,
    @SerializedName(value = "type")
    private val type: String? = null,
    @SerializedName(value = "title")
    private val title: String? = null
) {
    /**
     * A missing apiUrl becomes an empty string; the other nullable fields pass through as null.
     */
    fun toModel(): CategoryVo = CategoryVo(
        logoImageUrl = logoImageUrl,
        channelName = channelName,
        apiUrl = apiUrl.orEmpty(),
        isSelected = isSelected,
        type = type,
        title = title
    )
}
