package unnamed

import com.google.gson.annotations.SerializedName

/** Like state of a shorts item. */
data class ShortsLikeResponse(
    @SerializedName("isLiked") val isLiked: Boolean?,
    @SerializedName("count") val count: Int?,
)
