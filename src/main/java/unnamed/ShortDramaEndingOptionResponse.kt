/*
 * Gson model holding a rolling label, a title, subtitle lines and episodes, each read from the
 * JSON key of the same name. A missing key leaves its field null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ShortDramaEndingOptionResponse(
    @SerializedName("rollingLabel")
    val rollingLabel: ShortDramaRollingLabel? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("subTitle")
    val subTitle: List<String>? = null,

    @SerializedName("episodes")
    val episodes: List<ShortDramaEndingEpisodeResponse>? = null,
)
