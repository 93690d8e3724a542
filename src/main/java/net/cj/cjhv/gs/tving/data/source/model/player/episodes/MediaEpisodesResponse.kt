/*
 * Models the episode list response: Gson fills header and body by the @SerializedName keys, with
 * body holding CommonContentInfo results and paging fields.
 */
package net.cj.cjhv.gs.tving.data.source.model.player.episodes

import androidx.annotation.Keep
import net.cj.cjhv.gs.tving.data.source.model.main.common.CommonContentInfo
import com.google.gson.annotations.SerializedName

@Keep
data class MediaEpisodesResponse(

    @SerializedName("body")
    var body: Body? ,

    @SerializedName("header")
    var header: Header?

) {

    @Keep
    data class Body (

        @SerializedName("has_more")
        var hasMore: String? ,

        @SerializedName("result")
        var result: List<CommonContentInfo>?,

        @SerializedName("total_count")
        var totalCount: Any?

    )

    @Keep
    data class Header (

        @SerializedName("message")
        var message: String? ,

        @SerializedName("status")
        var status: Int?

    )

}
