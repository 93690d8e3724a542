/*
 * Gson model for a short-drama image: a URL and a size, both nullable.
 */
package unnamed

import com.google.gson.annotations.SerializedName

internal data class ShortDramaImageResponse(
    @SerializedName("url") val url: String?,
    @SerializedName("size") val size: Int?
)
