package unnamed

import com.google.gson.annotations.SerializedName

// The parts of a shorts item's response (ShortsContentResponse): its button, label, ad events and like.

/** Action button of a shorts item; every key may be absent. */
data class ShortsButtonResponse(
    @SerializedName("type") val type: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("style") val style: ShortsButtonStyleResponse?,
    @SerializedName("eventUrls") val eventUrls: List<String>?,
)
