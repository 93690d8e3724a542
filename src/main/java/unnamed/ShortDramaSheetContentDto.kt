/*
 * Gson model of the content a sheet item links to; any key may be absent, leaving its field null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ShortDramaSheetContentDto(
    @SerializedName("code") val code: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("isAdult") val isAdult: Boolean? = null,
    @SerializedName("isFree") val isFree: Boolean? = null,
)
