package unnamed

import com.google.gson.annotations.SerializedName

/** A team's featured athlete, as the sports band sends it. */
data class SportsAthlete(
    @SerializedName("name") val name: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
)
