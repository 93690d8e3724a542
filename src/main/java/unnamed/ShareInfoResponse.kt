/*
 * Gson model of a share-info reply; two JSON keys map to differently named properties, and only
 * violationModel is declared nullable.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ShareInfoResponse(
    @SerializedName("share") val share: Boolean,
    @SerializedName("block") val block: Boolean,
    @SerializedName("shareBlockPageUrl") val shareBlockUrlPath: String,
    @SerializedName("violationModel") val violationModelList: List<String>?,
    @SerializedName("message") val message: String
)
