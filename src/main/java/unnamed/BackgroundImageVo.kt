package unnamed

import com.google.gson.annotations.SerializedName

/** A background image of a "more" screen as the response gives it: its image's address. */
data class BackgroundImageVo(
    @SerializedName("url")
    val url: String?,
) {
    /** The image's address, as the UI model carries it. */
    fun image(): String? = url
}
