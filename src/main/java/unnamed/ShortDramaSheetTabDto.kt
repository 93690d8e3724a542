/*
 * Gson model of one episode-list tab, with its selection flag.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ShortDramaSheetTabDto(
    @SerializedName("name") val name: String? = null,
    @SerializedName("selected") val selected: Boolean? = null,
    @SerializedName("code") val code: String? = null,
)
