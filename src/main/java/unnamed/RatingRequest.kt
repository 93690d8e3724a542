package unnamed

import com.google.gson.annotations.SerializedName

/** Body of a content rating post: the score, and the code of the item rated. */
class RatingRequest(
    @SerializedName("rating") val rating: Int,
    @SerializedName("targetCode") val targetCode: String,
)
