/*
 * Describes a response of allow lists that Gson fills from JSON, with each property bound to the
 * key named in its SerializedName annotation, which is imported here as g6d.
 */
package unnamed

import com.google.gson.annotations.SerializedName as g6d

/**
 * A list key that is absent from the JSON leaves its property null, while allowQualityAsIsFilter
 * is a plain Boolean instead of a list.
 */
data class AllowFilterResponse(
    @field:g6d("allowTvingliveChannelFilter") val allowTvingliveChannelFilter: List<String>?,
    @field:g6d("allowDrmChannelFilter") val allowDrmChannelFilter: List<String>?,
    @field:g6d("allowNotPreviewChannelFilter") val allowNotPreviewChannelFilter: List<String>?,
    @field:g6d("allowNewChannelFilter") val allowNewChannelFilter: List<String>?,
    @field:g6d("allowBaseballChannelFilter") val allowBaseballChannelFilter: List<String>?,
    @field:g6d("allowBaseballTvingtvFilter") val allowBaseballTvingtvFilter: List<String>?,
    @field:g6d("allowSmrChannelFilter") val allowSmrChannelFilter: List<String>?,
    @field:g6d("allowChannelFilter") val allowChannelFilter: List<String>?,
    @field:g6d("allowChromeCastFilter") val allowChromeCastFilter: List<String>?,
    @field:g6d("allowQualityAsIsFilter") val allowQualityAsIsFilter: Boolean
)
