package unnamed

import com.google.gson.annotations.SerializedName

/**
 * 숏드라마 선택 응답
 */
data class ShortDramaSelectionResponse(
    @SerializedName("viewTime") val viewTime: Int? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("button") val button: List<ShortDramaSelectionButtonResponse>? = null
)
