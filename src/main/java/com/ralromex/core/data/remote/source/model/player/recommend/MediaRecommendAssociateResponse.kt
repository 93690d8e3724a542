/*
 * Maps a JSON recommendation response with Gson: a header carrying a message and status, and a
 * body carrying a recommendation id and a list of recommended items. Every property is a nullable
 * var, so a key missing from the JSON leaves that property null.
 */
package com.ralromex.core.data.remote.source.model.player.recommend

import com.google.gson.annotations.SerializedName as SerializedName

data class MediaRecommendAssociateResponse(
    @SerializedName("body")
    var body: Body?,
    @SerializedName("header")
    var header: Header?
) {
    /**
     * The hyphenated JSON key needs the explicit serialized name; result can be null or empty.
     */
    data class Body(
        @SerializedName("recommendation-uuid")
        var recommendationUuid: String?,
        @SerializedName("result")
        var result: List<Result>?
    ) {
        /**
         * Each field named with Yn is kept as the raw string, not turned into a Boolean, so
         * callers compare the text themselves.
         */
        data class Result(
            @SerializedName("adult_yn")
            var adultYn: String?,
            @SerializedName("broadcast_datetime")
            var broadcastDatetime: Long?,
            @SerializedName("code")
            var code: String?,
            @SerializedName("free_yn")
            var freeYn: String?,
            @SerializedName("grade_code")
            var gradeCode: String?,
            @SerializedName("image")
            var image: String?,
            @SerializedName("name")
            var name: String?,
            @SerializedName("tving_exclusive_yn")
            var tvingExclusiveYn: String?,
            @SerializedName("tving_original_yn")
            var tvingOriginalYn: String?,
            @SerializedName("subtitle_ver_yn")
            var subtitleVerYn: String?,
            @SerializedName("dub_ver_yn")
            var dubVerYn: String?,
            @SerializedName("billing_package_tag")
            var billingPackageTag: String?,
            @SerializedName("cine_same_yn")
            var cineSameYn: String?,
            @SerializedName("first_open_yn")
            var firstOpenYn: String?
        )
    }

    /**
     * The status code is not checked here.
     */
    data class Header(
        @SerializedName("message")
        var message: String?,
        @SerializedName("status")
        var status: Int?
    )
}
