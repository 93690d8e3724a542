package unnamed

import com.google.gson.annotations.SerializedName

/** An ad event of a shorts item: the URL called when playback reaches [triggerTime]. */
data class ShortsEventResponse(
    @SerializedName("triggerTime") val triggerTime: Int?,
    @SerializedName("url") val url: String?,
)
