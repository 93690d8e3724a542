/*
 * Gson model of a rating payload: a main rating, advisory ratings, two text lists, a start and a
 * duration. Every field defaults to null, so keys absent from the JSON stay null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys come from SerializedName, so contents reads advisory and primaryInfo reads info.
 */
data class RatingInfoResponse(

    @SerializedName("rating")
    val rating: Rating? = null,

    @SerializedName("advisory")
    val contents: List<Rating>? = null,

    @SerializedName("info")
    val primaryInfo: List<RatingText>? = null,

    @SerializedName("additional_info")
    val additionalInfo: List<RatingText>? = null,

    @SerializedName("start")
    val startPosition: Long? = null,

    @SerializedName("duration")
    val duration: Long? = null
) {
    data class Rating(

        @SerializedName("code")
        var code: String? = null,

        @SerializedName("image")
        var image: String? = null,

        @SerializedName("text")
        var text: String? = null
    )

    data class RatingText(

        @SerializedName("text")
        var content: String? = null
    )
}
