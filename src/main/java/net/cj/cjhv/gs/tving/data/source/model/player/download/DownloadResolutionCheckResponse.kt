/*
 * Gson model for a download resolution check response; every field is nullable, so a missing key
 * simply becomes null.
 */
package net.cj.cjhv.gs.tving.data.source.model.player.download

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DownloadResolutionCheckResponse(
    @SerializedName("code")
    val code: String?,
    @SerializedName("data")
    val data: Data?,
    @SerializedName("detailMessage")
    val detailMessage: String?,
    @SerializedName("message")
    val message: String?,
) {
    @Keep
    data class Data(
        @SerializedName("changeYn")
        val changeYn: String?,
    )
}
