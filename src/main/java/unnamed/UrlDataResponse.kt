package unnamed

import com.google.gson.annotations.SerializedName

/**
 * What a short-drama home URL answers: its bands, each mapped by its own band type. A missing
 * list leaves the home feed without sections.
 */
data class UrlDataResponse(
    @SerializedName("bands") val bands: List<BandResponse>? = null,
)
