package unnamed

import com.google.gson.annotations.SerializedName

/** The episode sheet of a short drama: its heading, tabs, content and bands; every field may be missing. */
data class ShortDramaEpisodeSheetInfo2(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("tabs") val tabs: List<ShortDramaSheetTabDto>? = null,
    @SerializedName("bands") val bands: List<ShortDramaSheetBandDto>? = null,
    @SerializedName("content") val content: ShortDramaSheetContentDto? = null,
)

data class ShortDramaSheetTabDto(
    @SerializedName("name") val name: String? = null,
    @SerializedName("selected") val selected: Boolean? = null,
    @SerializedName("code") val code: String? = null,
)

/** One band of the sheet; its type says whether it lists episodes or detail items. */
data class ShortDramaSheetBandDto(
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("totalCount") val totalCount: Int? = null,
    @SerializedName("tabs") val tabs: List<ShortDramaSheetTabDto>? = null,
    @SerializedName("items") val items: List<ShortDramaSheetItemDto>? = null,
)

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

data class ShortDramaSheetImageDto(
    @SerializedName("url") val url: String? = null,
    @SerializedName("order") val order: Int? = null,
)

data class ShortDramaSheetContentDto(
    @SerializedName("code") val code: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("isAdult") val isAdult: Boolean? = null,
    @SerializedName("isFree") val isFree: Boolean? = null,
)
