package unnamed

import com.google.gson.annotations.SerializedName

/** The content a pre-release clip belongs to. */
class PrereleaseClipContent(
    @SerializedName("name") val name: String,
    @SerializedName("channel") val channel: String,
    @SerializedName("grade") val grade: String,
    @SerializedName("image_path") val imagePath: String,
    @SerializedName("play_time") val playTime: Int,
    @SerializedName("description") val description: String?,
)
