/*
 * Gson model for a download availability response: a header with a message and a status, and a
 * body with a code and a string flag.
 */
package net.cj.cjhv.gs.tving.data.source.model.player.download

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DownloadAvailableResponse(
    @SerializedName("header")
    var header: Header,
    @SerializedName("body")
    var body: Body,
) {
    @Keep
    data class Header(
        @SerializedName("message")
        var message: String?,
        @SerializedName("status")
        var status: Int,
    )

    @Keep
    data class Body(
        @SerializedName("code")
        var code: String,
        @SerializedName("downloadable_contents_yn")
        var downloadableContentsYn: String,
    )
}
