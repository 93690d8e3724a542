/*
 * Gson-mapped season-list response: a header with status and message, and a body holding season
 * entries plus a more-results flag.
 */
package net.cj.cjhv.gs.tving.data.source.model.player.episodes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SeasonInfoResponse(
    @SerializedName("body")
    var body: Body?,
    @SerializedName("header")
    var header: Header?
) {
    /**
     * hasMore is kept as a String, so callers compare its text rather than test a boolean.
     */
    @Keep
    data class Body(
        @SerializedName("has_more")
        var hasMore: String?,
        @SerializedName("result")
        var result: List<Result>?
    ) {
        /**
         * isSelected has no SerializedName, so Gson fills it only from a key named isSelected;
         * otherwise it stays false.
         */
        @Keep
        data class Result(
            @SerializedName("code")
            var code: String?,
            @SerializedName("name")
            var name: String?,
            @SerializedName("season_etc_vod_yn")
            var seasonEtcVodYn: String?,
            @SerializedName("season_no")
            var seasonNo: String?,
            var isSelected : Boolean = false
        )

    }

    /**
     * Every field is nullable, so a missing status or message comes through as null.
     */
    @Keep
    data class Header(
        @SerializedName("message")
        var message: String?,
        @SerializedName("status")
        var status: Int?
    )
}
