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
