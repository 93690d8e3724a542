/*
 * Gson model of one item of a sheet band, episode or detail; each key may be absent, which leaves
 * its field null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * An item can carry a single imageUrl, an ordered images list, or both; order sorts items and
 * images alike.
 */
data class ShortDramaSheetItemDto(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("isLocked") val isLocked: Boolean? = null,
    @SerializedName("content") val content: ShortDramaSheetContentDto? = null,
    @SerializedName("order") val order: Int? = null,
    @SerializedName("badge") val badge: ShortDramaBadgeDto? = null,
    @SerializedName("logParams") val logParams: Map<String, String>? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("images") val images: List<ShortDramaSheetImageDto>? = null,
)
