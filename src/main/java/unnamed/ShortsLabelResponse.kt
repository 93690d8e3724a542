package unnamed

import com.google.gson.annotations.SerializedName

/** Label of a shorts item: whether it is an ad. */
data class ShortsLabelResponse(
    @SerializedName("isAD") val isAD: Boolean?,
)
