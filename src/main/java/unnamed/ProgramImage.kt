package unnamed

import com.google.gson.annotations.SerializedName

/** One image of a channel, program or episode response: its image code and URLs. */
data class ProgramImage(
    @SerializedName("code") val code: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("url2") val url2: String? = null,
)
