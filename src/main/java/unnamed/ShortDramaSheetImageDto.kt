/*
 * Gson model of one image of a sheet item.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ShortDramaSheetImageDto(
    @SerializedName("url") val url: String? = null,
    @SerializedName("order") val order: Int? = null,
)
