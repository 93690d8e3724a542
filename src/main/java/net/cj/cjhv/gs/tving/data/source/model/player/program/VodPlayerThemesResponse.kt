/*
 * Models the JSON reply for theme rows in the VOD player as nested Gson-bound Kotlin data classes
 * with no behavior of their own. The data nests from the top down. The root splits into a Header
 * and a Body, the Body's result list holds theme rows, and each row holds Content entries. Each
 * entry wraps a ContentDetail that reuses shared channel, episode, movie and program models and
 * adds counters, stream links and names. Every property is a nullable var mapped through
 * @SerializedName, so a key missing from the JSON stays null and callers must null-check each
 * level.
 */
package net.cj.cjhv.gs.tving.data.source.model.player.program

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ralromex.core.data.remote.source.model.main.common.CommonChannel
import com.ralromex.core.data.remote.source.model.main.common.CommonEpisode
import net.cj.cjhv.gs.tving.data.source.model.main.common.CommonMovie
import com.ralromex.core.data.remote.source.model.main.common.CommonProgram

@Keep
data class VodPlayerThemesResponse(
    @SerializedName("body")
    var body: Body?,
    @SerializedName("header")
    var header: Header?
) {
    /**
     * hasMore is kept as the raw string from the server, so any paging decision has to interpret
     * it at the call site. result is null when the key is absent and empty when the server sends
     * an empty array; these are distinct values here, so a check such as isNullOrEmpty covers
     * both.
     */
    @Keep
    data class Body(
        @SerializedName("has_more")
        var hasMore: String?,
        @SerializedName("result")
        var result: List<Result>?
    ) {
        /**
         * One theme row. Fields declared Any? are filled by Gson's generic object adapter: a JSON
         * string becomes String, a number becomes Double (so 3 arrives as 3.0), an object becomes
         * LinkedTreeMap and an array ArrayList, so reading them needs a type check or cast. The
         * typed fields are stricter. displaySort and themeSeq are Int?, so a fractional or
         * out-of-range number fails the whole parse with JsonSyntaxException rather than becoming
         * null. The _yn flags and the dates stay strings with no conversion here.
         */
        @Keep
        data class Result(
            @SerializedName("adult_yn")
            var adultYn: String?,
            @SerializedName("auto_option")
            var autoOption: Any?,
            @SerializedName("auto_type")
            var autoType: String?,
            @SerializedName("body_background_color")
            var bodyBackgroundColor: Any?,
            @SerializedName("body_background_color2")
            var bodyBackgroundColor2: Any?,
            @SerializedName("body_background_image")
            var bodyBackgroundImage: Any?,
            @SerializedName("body_background_image_type")
            var bodyBackgroundImageType: String?,
            @SerializedName("body_image")
            var bodyImage: Any?,
            @SerializedName("body_image_link_move_type")
            var bodyImageLinkMoveType: String?,
            @SerializedName("body_image_link_url")
            var bodyImageLinkUrl: Any?,
            @SerializedName("body_image_type")
            var bodyImageType: String?,
            @SerializedName("body_text")
            var bodyText: Any?,
            @SerializedName("contents")
            var contents: List<Content>?,
            @SerializedName("contents_code")
            var contentsCode: Any?,
            @SerializedName("contents_type")
            var contentsType: String?,
            @SerializedName("del_yn")
            var delYn: String?,
            @SerializedName("description")
            var description: Any?,
            @SerializedName("display_sort")
            var displaySort: Int?,
            @SerializedName("end_date")
            var endDate: String?,
            @SerializedName("expose_main_yn")
            var exposeMainYn: String?,
            @SerializedName("list_background_color")
            var listBackgroundColor: Any?,
            @SerializedName("list_background_color2")
            var listBackgroundColor2: Any?,
            @SerializedName("list_background_image")
            var listBackgroundImage: Any?,
            @SerializedName("list_background_image_type")
            var listBackgroundImageType: String?,
            @SerializedName("list_image")
            var listImage: Any?,
            @SerializedName("list_image_link_move_type")
            var listImageLinkMoveType: Any?,
            @SerializedName("list_image_link_url")
            var listImageLinkUrl: Any?,
            @SerializedName("list_image_type")
            var listImageType: String?,
            @SerializedName("list_length_type")
            var listLengthType: Any?,
            @SerializedName("mod_date")
            var modDate: Any?,
            @SerializedName("mod_user_id")
            var modUserId: Any?,
            @SerializedName("more_url")
            var moreUrl: String?,
            @SerializedName("poc_code")
            var pocCode: String?,
            @SerializedName("recommend_yn")
            var recommendYn: String?,
            @SerializedName("reg_date")
            var regDate: Any?,
            @SerializedName("reg_user_id")
            var regUserId: Any?,
            @SerializedName("sections")
            var sections: Any?,
            @SerializedName("start_date")
            var startDate: String?,
            @SerializedName("sub_title")
            var subTitle: Any?,
            @SerializedName("sub_title_font_color")
            var subTitleFontColor: Any?,
            @SerializedName("template_type")
            var templateType: String?,
            @SerializedName("theme_bottom_text")
            var themeBottomText: Any?,
            @SerializedName("theme_key")
            var themeKey: String?,
            @SerializedName("theme_seq")
            var themeSeq: Int?,
            @SerializedName("theme_type")
            var themeType: String?,
            @SerializedName("title")
            var title: String?,
            @SerializedName("title_font_color")
            var titleFontColor: Any?,
            @SerializedName("use_yn")
            var useYn: String?
        ) {
            // A single item in a theme row. The media data sits in the nested content, while the
            // other fields describe its placement (displayPosition, an Int?) and its mapping
            // images. The two image URL fields are Any?, so they hold whatever Gson's generic
            // adapter makes of the JSON value.
            @Keep
            data class Content(
                @SerializedName("content")
                var content: ContentDetail?,
                @SerializedName("content_code")
                var contentCode: String?,
                @SerializedName("content_type")
                var contentType: String?,
                @SerializedName("display_position")
                var displayPosition: Int?,
                @SerializedName("mapping_image_type")
                var mappingImageType: String?,
                @SerializedName("mapping_image_url")
                var mappingImageUrl: Any?,
                @SerializedName("tag_mapping_image_type")
                var tagMappingImageType: String?,
                @SerializedName("tag_mapping_image_url")
                var tagMappingImageUrl: Any?
            ) {
                /**
                 * Media detail for one item. channel, episode, movie and program reuse common
                 * models from other packages, so changing those classes also changes how this part
                 * parses, and any of them may be null for a given item. insertDate,
                 * serviceOpenDate and serviceEndDate are Long?, so whole numbers beyond the Int
                 * range still parse, while likeCount and saleStatus are Int? and fail on such
                 * values. aspInfo is List<Any?>, so its elements come back as generic Gson values.
                 * billingPackageId and stream allow null elements inside a non-null list.
                 */
                @Keep
                data class ContentDetail(
                    @SerializedName("adult_yn")
                    var adultYn: String?,
                    @SerializedName("asp_info")
                    var aspInfo: List<Any?>?,
                    @SerializedName("billing_package_id")
                    var billingPackageId: List<String?>?,
                    @SerializedName("billing_package_id_type")
                    var billingPackageIdType: BillingPackageIdType?,
                    @SerializedName("channel")
                    var channel: CommonChannel?,
                    @SerializedName("enm_code")
                    var enmCode: Any?,
                    @SerializedName("episode")
                    var episode: CommonEpisode?,
                    @SerializedName("free_last_frequency_yn")
                    var freeLastFrequencyYn: String?,
                    @SerializedName("grade_code")
                    var gradeCode: String?,
                    @SerializedName("insert_date")
                    var insertDate: Long?,
                    @SerializedName("last_frequency_yn")
                    var lastFrequencyYn: String?,
                    @SerializedName("like_count")
                    var likeCount: Int?,
                    @SerializedName("movie")
                    var movie: CommonMovie?,
                    @SerializedName("program")
                    var program: CommonProgram?,
                    @SerializedName("program_sale_count")
                    var programSaleCount: ProgramSaleCount?,
                    @SerializedName("program_view_count")
                    var programViewCount: ProgramViewCount?,
                    @SerializedName("sale_count")
                    var saleCount: SaleCount?,
                    @SerializedName("sale_package_yn")
                    var salePackageYn: String?,
                    @SerializedName("sale_status")
                    var saleStatus: Int?,
                    @SerializedName("service_end_date")
                    var serviceEndDate: Long?,
                    @SerializedName("service_open_date")
                    var serviceOpenDate: Long?,
                    @SerializedName("store")
                    var store: Any?,
                    @SerializedName("stream")
                    var stream: List<Stream?>?,
                    @SerializedName("stream_support_info")
                    var streamSupportInfo: String?,
                    @SerializedName("view_count")
                    var viewCount: ViewCount?,
                    @SerializedName("vod_code")
                    var vodCode: String?,
                    @SerializedName("vod_name")
                    var vodName: VodName?,
                    @SerializedName("vod_type")
                    var vodType: String?
                ) {
                    // Both fields are read as the server sends them. chargeFixedIds is a single
                    // string, unlike the list in billingPackageId, and no splitting of it is done
                    // here.
                    @Keep
                    data class BillingPackageIdType(
                        @SerializedName("charge_fixed_ids")
                        var chargeFixedIds: String?,
                        @SerializedName("charge_fixed_yn")
                        var chargeFixedYn: String?
                    )

                    // Sale counters per time window. total, day, hour and week are Int?, while
                    // noParseDay and noParseWeek are Long?, so only those two accept values past
                    // 2,147,483,647; a larger total makes Gson throw instead of storing null.
                    @Keep
                    data class ProgramSaleCount(
                        @SerializedName("day")
                        var day: Int?,
                        @SerializedName("hour")
                        var hour: Int?,
                        @SerializedName("noParseDay")
                        var noParseDay: Long?,
                        @SerializedName("noParseHour")
                        var noParseHour: Int?,
                        @SerializedName("noParseWeek")
                        var noParseWeek: Long?,
                        @SerializedName("total")
                        var total: Int?,
                        @SerializedName("week")
                        var week: Int?
                    )

                    // Has the same field set and types as ProgramSaleCount but is a separate
                    // class. Gson fills each from its own key, and the two cannot be assigned to
                    // each other without mapping field by field.
                    @Keep
                    data class ProgramViewCount(
                        @SerializedName("day")
                        var day: Int?,
                        @SerializedName("hour")
                        var hour: Int?,
                        @SerializedName("noParseDay")
                        var noParseDay: Long?,
                        @SerializedName("noParseHour")
                        var noParseHour: Int?,
                        @SerializedName("noParseWeek")
                        var noParseWeek: Long?,
                        @SerializedName("total")
                        var total: Int?,
                        @SerializedName("week")
                        var week: Int?
                    )

                    // Identical in shape to ProgramSaleCount and ProgramViewCount. Data-class
                    // equals first checks the class, so an instance never equals one of those even
                    // when every number matches.
                    @Keep
                    data class SaleCount(
                        @SerializedName("day")
                        var day: Int?,
                        @SerializedName("hour")
                        var hour: Int?,
                        @SerializedName("noParseDay")
                        var noParseDay: Long?,
                        @SerializedName("noParseHour")
                        var noParseHour: Int?,
                        @SerializedName("noParseWeek")
                        var noParseWeek: Long?,
                        @SerializedName("total")
                        var total: Int?,
                        @SerializedName("week")
                        var week: Int?
                    )

                    // One stream link. code and url are strings, while url2 is Any? and comes back
                    // as whatever Gson's generic adapter makes of the JSON value, so even a string
                    // there needs a cast before use.
                    @Keep
                    data class Stream(
                        @SerializedName("code")
                        var code: String?,
                        @SerializedName("url")
                        var url: String?,
                        @SerializedName("url2")
                        var url2: Any?
                    )

                    // View counters. Unlike the three sibling counter classes, noParseHour here is
                    // Long? rather than Int?. An hour value above the Int range therefore parses
                    // in this type but would fail in the others.
                    @Keep
                    data class ViewCount(
                        @SerializedName("day")
                        var day: Int?,
                        @SerializedName("hour")
                        var hour: Int?,
                        @SerializedName("noParseDay")
                        var noParseDay: Long?,
                        @SerializedName("noParseHour")
                        var noParseHour: Long?,
                        @SerializedName("noParseWeek")
                        var noParseWeek: Long?,
                        @SerializedName("total")
                        var total: Int?,
                        @SerializedName("week")
                        var week: Int?
                    )

                    // Display name split into en, ko and prefixKo strings. Any of them may be
                    // null, and no fallback between them or joining of prefixKo with ko is done
                    // here.
                    @Keep
                    data class VodName(
                        @SerializedName("en")
                        var en: String?,
                        @SerializedName("ko")
                        var ko: String?,
                        @SerializedName("prefix_ko")
                        var prefixKo: String?
                    )
                }
            }
        }
    }

    /**
     * Status reply from the server: status is Int? and message is a string. Nothing in these
     * classes checks status, so body may be present or null whatever status holds.
     */
    @Keep
    data class Header(
        @SerializedName("message")
        var message: String?,
        @SerializedName("status")
        var status: Int?
    )
}
