/*
 * Describes the JSON body of a filtered movie listing for Gson to bind into nested Kotlin objects:
 * a page of results with a count and a more-results marker, where each result holds listing data
 * and a nested movie record. Every property is a nullable var defaulting to null, so a missing key
 * leaves it null and callers must null-check each level. Binding follows the SerializedName
 * strings, so Kotlin names can be renamed but the key strings must match the server exactly.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Top-level page wrapper. totalCount and hasMore are kept as String, so any numeric or boolean
 * reading is left to the caller; Gson's string adapter also turns a JSON number or boolean in
 * these keys into text.
 */
data class FilteredMoviesResponse(
    @SerializedName("result") var result: List<ResultResponse>? = null,
    @SerializedName("total_count") var totalCount: String? = null,
    @SerializedName("has_more") var hasMore: String? = null
) {

    /**
     * One listing entry. vodName and movie.name come from different keys, so they can differ or
     * either can be null. billingPackageId is a list, while chargeFixedIds in the nested type is a
     * single String. serviceOpenDate and serviceEndDate are raw Long values with no conversion
     * here.
     */
    data class ResultResponse(
        @SerializedName("id") var id: String? = null,
        @SerializedName("vod_code") var vodCode: String? = null,
        @SerializedName("vod_name") var vodName: NameResponse? = null,
        @SerializedName("vod_type") var vodType: String? = null,
        @SerializedName("grade_code") var gradeCode: String? = null,
        @SerializedName("adult_yn") var adultYn: String? = null,
        @SerializedName("service_open_date") var serviceOpenDate: Long? = null,
        @SerializedName("service_end_date") var serviceEndDate: Long? = null,
        @SerializedName("sale_package_yn") var salePackageYn: String? = null,
        @SerializedName("billing_package_id") var billingPackageId: List<String>? = null,
        @SerializedName("movie") var movie: MovieResponse? = null,
        @SerializedName("sale_status") var saleStatus: Int? = null,
        @SerializedName("billing_package_id_type") var billingPackageIdType: BillingPackageIdTypeResponse? = null
    ) {

        /**
         * Groups the two charge_fixed keys of billing_package_id_type, both left as raw strings.
         */
        data class BillingPackageIdTypeResponse(
            @SerializedName("charge_fixed_yn") var chargeFixedYn: String? = null,
            @SerializedName("charge_fixed_ids") var chargeFixedIds: String? = null
        )

        /**
         * One entry of MovieResponse.image; the list keeps the JSON order and each field is
         * optional.
         */
        data class ImageResponse(
            @SerializedName("url") var url: String? = null,
            @SerializedName("url2") var url2: String? = null,
            @SerializedName("code") var code: String? = null
        )

        /**
         * Detailed movie record. The yn-suffixed flags are Strings, not Booleans, so checks must
         * compare the server's text. Only duration, productYear and releaseDate are numeric;
         * skipSec and movieSecond are Strings and need parsing by callers.
         */
        data class MovieResponse(
            @SerializedName("code") var code: String? = null,
            @SerializedName("type") var type: String? = null,
            @SerializedName("duration") var duration: Int? = null,
            @SerializedName("grade_code") var gradeCode: String? = null,
            @SerializedName("category1_code") var category1Code: String? = null,
            @SerializedName("category1_name") var category1Name: NameResponse? = null,
            @SerializedName("category2_code") var category2Code: String? = null,
            @SerializedName("category2_name") var category2Name: NameResponse? = null,
            @SerializedName("name") var name: NameResponse? = null,
            @SerializedName("adult_yn") var adultYn: String? = null,
            @SerializedName("actor") var actor: List<String>? = null,
            @SerializedName("director") var director: List<String>? = null,
            @SerializedName("image") var image: List<ImageResponse>? = null,
            @SerializedName("story") var story: NameResponse? = null,
            @SerializedName("product_year") var productYear: Int? = null,
            @SerializedName("release_date") var releaseDate: Long? = null,
            @SerializedName("drm_yn") var drmYn: String? = null,
            @SerializedName("cine_same_yn") var cineSameYn: String? = null,
            @SerializedName("first_open_yn") var firstOpenYn: String? = null,
            @SerializedName("direct_ver_yn") var directVerYn: String? = null,
            @SerializedName("dub_ver_yn") var dubVerYn: String? = null,
            @SerializedName("subtitle_ver_yn") var subtitleVerYn: String? = null,
            @SerializedName("event_yn") var eventYn: String? = null,
            @SerializedName("tving_original_yn") var platformOriginalYn: String? = null,
            @SerializedName("tving_exclusive_yn") var platformExclusiveYn: String? = null,
            @SerializedName("billing_package_tag") var billingPackageTag: String? = null,
            @SerializedName("fan_yn") var fanYn: String? = null,
            @SerializedName("drm_4k_yn") var drm4kYn: String? = null,
            @SerializedName("audio_type") var audioType: String? = null,
            @SerializedName("hdr_type") var hdrType: String? = null,
            @SerializedName("stream_meta_info") var streamMetaInfo: String? = null,
            @SerializedName("drm_sale_type") var drmSaleType: String? = null,
            @SerializedName("mcp_code") var mcpCode: String? = null,
            @SerializedName("scp_code") var scpCode: String? = null,
            @SerializedName("boxoffice_info") var boxofficeInfo: String? = null,
            @SerializedName("enm_code") var enmCode: String? = null,
            @SerializedName("skip_sec") var skipSec: String? = null,
            @SerializedName("movie_second") var movieSecond: String? = null,
            @SerializedName("preview_display_yn") var previewDisplayYn: String? = null,
            @SerializedName("free_yn") var freeYn: String? = null,
            @SerializedName("season_movie_code") var seasonMovieCode: String? = null,
            @SerializedName("paramount_yn") var paramountYn: String? = null,
            @SerializedName("ko_cc_yn") var koCcYn: String? = null,
            @SerializedName("uhd_4k_yn") var uhd4kYn: String? = null,
            @SerializedName("apple_yn") var appleYn: String? = null
        )

        /**
         * Text holder with only the ko key; Gson skips other keys in the same JSON object, so they
         * are dropped unless a property is added.
         */
        data class NameResponse(
            @SerializedName("ko") var ko: String? = null
        )
    }
}
