package unnamed

import com.google.gson.annotations.SerializedName

/** The label flags of a sports band item: live, replay or highlight. */
data class ProgramLabel(
    @SerializedName("isLive") val isLive: Boolean? = null,
    @SerializedName("isReplay") val isReplay: Boolean? = null,
    @SerializedName("isHighlight") val isHighlight: Boolean? = null,
)
