package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One page of the shorts feed as the server sends it (the fields of [ShortsFeed]); any field may
 * be missing from the response.
 */
data class ShortsFeedResponse(
    @SerializedName("items") val items: List<Any?>? = null,
    @SerializedName("nextApiUrl") val nextApiUrl: String? = null,
    @SerializedName("threadId") val threadId: String? = null,
    @SerializedName("categories") val categories: List<Any?>? = null,
    @SerializedName("refreshApiUrl") val refreshApiUrl: String? = null,
    @SerializedName("bandModel") val bandModel: String? = null,
    @SerializedName("abtestGroup") val abtestGroup: String? = null,
    @SerializedName("authGate") val authGate: Map<Any?, Any?>? = null,
)
