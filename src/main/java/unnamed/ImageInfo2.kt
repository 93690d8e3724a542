package unnamed

import com.google.gson.annotations.SerializedName

/** One image of a content item: its type code and its url path. */
data class ImageInfo2(
    @SerializedName("code") val code: String?,
    @SerializedName("url") val url: String?,
)
