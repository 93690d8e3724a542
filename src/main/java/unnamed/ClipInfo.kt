package unnamed

import com.google.gson.annotations.SerializedName

/** Clip part of a pre-release clip response. */
class ClipInfo(
    @SerializedName("code") val code: String,
    @SerializedName("title") val title: String,
    @SerializedName("content") val content: PrereleaseClipContent,
)
