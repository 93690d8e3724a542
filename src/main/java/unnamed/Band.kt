package unnamed

import com.google.gson.annotations.SerializedName
import com.ralromex.player.core.data.dto.BandItemResponse

/**
 * One band of a band list as the server sends it; every key may be absent. Its items are the
 * band's contents, the URLs lead to its next page, its "more" screen and its own API.
 */
data class Band(
    @SerializedName("bandType") val bandType: String? = null,
    @SerializedName("bandName") val bandName: String? = null,
    @SerializedName("items") val items: List<BandItemResponse>? = null,
    @SerializedName("moreUrl") val moreUrl: String? = null,
    @SerializedName("nextApiUrl") val nextApiUrl: String? = null,
    @SerializedName("apiUrl") val apiUrl: String? = null,
    @SerializedName("linkUrl") val linkUrl: String? = null,
    @SerializedName("abtestGroup") val abtestGroup: String? = null,
    @SerializedName("bandCode") val bandCode: String? = null,
    @SerializedName("bandModel") val bandModel: String? = null,
    @SerializedName("outStreamAd") val outStreamAd: OutStreamAdResponse? = null,
    @SerializedName("categories") val categories: List<CategoryResponse>? = null,
    @SerializedName("interval") val interval: Int? = null,
    @SerializedName("amplitude") val amplitude: AmplitudeResponse? = null,
    @SerializedName("backgroundImageUrl") val backgroundImageUrl: String? = null,
)
