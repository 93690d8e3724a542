/*
 * Models a movie edition JSON response: Gson fills a header with a message and a numeric status,
 * and a body with a more-results marker and a list of result entries made of string fields.
 */
package net.cj.cjhv.gs.tving.data.source.model.player.movie

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming these classes, which Gson fills by reflection; every
 * field is nullable, so an absent key stays null.
 */
@Keep
data class EditionResponse(
    @SerializedName("body")
    var body: EditionResponse.Body?,
    @SerializedName("header")
    var header: EditionResponse.Header?
) {
    /**
     * hasMore is text, not a boolean, and result may be null or empty.
     */
    @Keep
    data class Body(
        @SerializedName("has_more")
        var hasMore: String?,
        @SerializedName("result")
        var result: List<Result>?
    ) {
        /**
         * Each Yn flag stays raw text and is not checked or converted here.
         */
        @Keep
        data class Result(
            @SerializedName("adult_yn") //성인 콘텐츠 여부
            var adultYn: String?,
            @SerializedName("billing_package_tag")
            var billingPackageTag: String?,
            @SerializedName("cine_same_yn")
            var cineSameYn: String?,
            @SerializedName("code")
            var code: String?,
            @SerializedName("dub_ver_yn")
            var dubVerYn: String?,
            @SerializedName("first_open_yn")
            var firstOpenYn: String?,
            @SerializedName("grade_code")
            var gradeCode: String?,
            @SerializedName("image")
            var image: String?,
            @SerializedName("name")
            var name: String?,
            @SerializedName("subtitle_ver_yn")
            var subtitleVerYn: String?,
            @SerializedName("tving_exclusive_yn")
            var tvingExclusiveYn: String?,
            @SerializedName("tving_original_yn")
            var tvingOriginalYn: String?,
            @SerializedName("free_yn")
            var freeYn: String?
        )
    }

    /**
     * A missing status reads as null, not zero.
     */
    @Keep
    data class Header(
        @SerializedName("message")
        var message: String?,
        @SerializedName("status")
        var status: Int?
    )
}
