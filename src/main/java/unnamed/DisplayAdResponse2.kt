package unnamed

import com.google.gson.annotations.SerializedName

data class DisplayAdResponse2(
    @SerializedName("clickEventUrl")
    private var clickEventUrl: String? = null,
    @SerializedName("redirectUrl")
    private var redirectUrl: String? = null,
    @SerializedName("mainImageUrl")
    private var mainImageUrl: String? = null,
    @SerializedName("impTracker")
    private var impTracker: List<String?>? = null,
    @SerializedName("viewabilityUrl")
    private var viewabilityUrl: String? = null,
    @SerializedName("viewabilityTime")
    private var viewabilityTime: Int? = null,
) {
    /**
     * Passes every field through in declaration order, so nulls from missing keys reach
     * DisplayAdResponse unchanged.
     */
    fun toDomain(): DisplayAdResponse = DisplayAdResponse(
        clickEventUrl,
        redirectUrl,
        mainImageUrl,
        impTracker,
        viewabilityUrl,
        viewabilityTime,
    )

    /**
     * Prints the name DisplayAdResponse, not this class's name.
     */
    override fun toString(): String =
        "DisplayAdResponse(clickEventUrl=$clickEventUrl, redirectUrl=$redirectUrl, mainImageUrl=$mainImageUrl, " +
            "impTracker=$impTracker, viewabilityUrl=$viewabilityUrl, viewabilityTime=$viewabilityTime)"
}
