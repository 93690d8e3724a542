/*
 * Gson fills these nullable properties from the response's header keys (status, message) and body
 * keys (has_more, result), with every season field read as a string.
 */
package com.ralromex.core.data.remote.source.model.player.episodes

import com.google.gson.annotations.SerializedName as xwg

data class SeasonInfoResponse(
    @xwg("body")
    var body: Body?,
    @xwg("header")
    var header: Header?
) {
    data class Body(
        @xwg("has_more")
        var hasMore: String?,
        @xwg("result")
        var result: List<Result>?
    ) {
        /**
         * isSelected has no JSON key and starts false; because it is a var, callers can toggle it
         * after parsing.
         */
        data class Result(
            @xwg("code")
            var code: String?,
            @xwg("name")
            var name: String?,
            @xwg("season_etc_vod_yn")
            var seasonEtcVodYn: String?,
            @xwg("season_no")
            var seasonNo: String?,
            var isSelected: Boolean = false,
        )
    }

    data class Header(
        @xwg("message")
        var message: String?,
        @xwg("status")
        var status: Int?
    )
}
