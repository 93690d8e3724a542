package unnamed

import com.google.gson.annotations.SerializedName

/** One team's score in a sports band item, as the server sends it; absent fields stay null. */
data class SportsTeamScoreDto(
    @SerializedName("name") val name: String? = null,
    @SerializedName("logoUrl") val logoUrl: String? = null,
    @SerializedName("score") val score: Int? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("isHighlight") val isHighlight: Boolean? = null,
    @SerializedName("elementPosition") val elementPosition: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("athlete") val athlete: SportsAthlete? = null,
)
