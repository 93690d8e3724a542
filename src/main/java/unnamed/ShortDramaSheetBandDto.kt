package unnamed

import com.google.gson.annotations.SerializedName

/** One band of the sheet; its type says whether it lists episodes or detail items. */
data class ShortDramaSheetBandDto(
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("totalCount") val totalCount: Int? = null,
    @SerializedName("tabs") val tabs: List<ShortDramaSheetTabDto>? = null,
    @SerializedName("items") val items: List<ShortDramaSheetItemDto>? = null,
)
