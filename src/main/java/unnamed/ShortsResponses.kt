// The parts of a shorts item's response (ShortsContentResponse): its button, label, ad events and like.
package unnamed

import com.google.gson.annotations.SerializedName

/** Action button of a shorts item; every key may be absent. */
data class ShortsButtonResponse(
    @SerializedName("type") val type: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("style") val style: ShortsButtonStyleResponse?,
    @SerializedName("eventUrls") val eventUrls: List<String>?,
)

/** Label of a shorts item: whether it is an ad. */
data class ShortsLabelResponse(
    @SerializedName("isAD") val isAD: Boolean?,
)

/** An ad event of a shorts item: the URL called when playback reaches [triggerTime]. */
data class ShortsEventResponse(
    @SerializedName("triggerTime") val triggerTime: Int?,
    @SerializedName("url") val url: String?,
)

/** Like state of a shorts item. */
data class ShortsLikeResponse(
    @SerializedName("isLiked") val isLiked: Boolean?,
    @SerializedName("count") val count: Int?,
)
