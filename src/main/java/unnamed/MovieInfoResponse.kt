/*
 * Describes the nested shape of a movie detail record. It is a top-level data class whose
 * properties each carry a g6d annotation with a snake_case key, plus nested data classes for the
 * movie body, names, images, box-office count and billing package type. The classes only hold
 * values and contain no logic. Every property is nullable with no default, so code that builds
 * these objects must pass every argument, with null allowed. Flags ending in Yn stay as raw
 * strings and dates stay as Long values, so any meaning is assigned by the code that reads them.
 */
package unnamed

/**
 * 영화 상세정보 구조
 */
data class MovieInfoResponse(
    @g6d("id") val id: String?, //콘텐츠 ID. 컨텐츠ID
    @g6d("vod_code") val vodCode: String?,
    @g6d("vod_name") val vodName: NameResponse?,
    @g6d("vod_type") val vodType: String?,
    @g6d("grade_code") val gradeCode: String?,
    @g6d("adult_yn") val adultYn: String?,
    @g6d("service_open_date") val serviceOpenDate: Long?,
    @g6d("service_end_date") val serviceEndDate: Long?,
    @g6d("sale_package_yn") val salePackageYn: String?,
    @g6d("billing_package_id") val billingPackageId: List<String>?,
    @g6d("support_info") val supportInfo: List<String>?,
    @g6d("fan_yn") val fanYn: String?,
    @g6d("movie") val movie: MovieResponse?,
    @g6d("movie_horizontal_image") val movieHorizontalImage: String?,
    @g6d("movie_vertical_image") val movieVerticalImage: String?,
    @g6d("sale_status") val saleStatus: Int?,
    @g6d("billing_package_id_type") val billingPackageIdType: BillingPackageIdTypeResponse?,
) {

    /**
     * Holds a fixed-charge flag and its ids. chargeFixedIds is a single String, unlike the
     * top-level billingPackageId, which is a list.
     */
    data class BillingPackageIdTypeResponse(
        @g6d("charge_fixed_yn") val chargeFixedYn: String?,
        @g6d("charge_fixed_ids") val chargeFixedIds: String?,
    )

    /**
     * Carries the body found under the movie key. Name, story and both category names reuse
     * NameResponse, and images are a list of ImageResponse. skipSec and movieSecond are strings
     * even though duration and productYear are Int, so callers must convert them before any
     * arithmetic.
     */
    data class MovieResponse(
        @g6d("code") val code: String?,
        @g6d("type") val type: String?,
        @g6d("duration") val duration: Int?,
        @g6d("grade_code") val gradeCode: String?,
        @g6d("category1_code") val category1Code: String?,
        @g6d("category1_name") val category1Name: NameResponse?,
        @g6d("category2_code") val category2Code: String?,
        @g6d("category2_name") val category2Name: NameResponse?,
        @g6d("name") val name: NameResponse?,
        @g6d("adult_yn") val adultYn: String?,
        @g6d("actor") val actor: List<String>?,
        @g6d("director") val director: List<String>?,
        @g6d("image") val image: List<ImageResponse>?,
        @g6d("story") val story: NameResponse?,
        @g6d("product_year") val productYear: Int?,
        @g6d("release_date") val releaseDate: Long?,
        @g6d("drm_yn") val drmYn: String?,
        @g6d("cine_same_yn") val cineSameYn: String?,
        @g6d("first_open_yn") val firstOpenYn: String?,
        @g6d("direct_ver_yn") val directVerYn: String?,
        @g6d("dub_ver_yn") val dubVerYn: String?,
        @g6d("subtitle_ver_yn") val subtitleVerYn: String?,
        @g6d("event_yn") val eventYn: String?,
        @g6d("tving_original_yn") val tvingOriginalYn: String?,
        @g6d("tving_exclusive_yn") val tvingExclusiveYn: String?,
        @g6d("billing_package_tag") val billingPackageTag: String?,
        @g6d("fan_yn") val fanYn: String?,
        @g6d("drm_4k_yn") val drm4kYn: String?,
        @g6d("audio_type") val audioType: String?,
        @g6d("hdr_type") val hdrType: String?,
        @g6d("stream_meta_info") val streamMetaInfo: String?,
        @g6d("drm_sale_type") val drmSaleType: String?,
        @g6d("mcp_code") val mcpCode: String?,
        @g6d("scp_code") val scpCode: String?,
        @g6d("boxoffice_info") val boxofficeInfo: BoxofficeInfoResponse?,
        @g6d("enm_code") val enmCode: String?,
        @g6d("skip_sec") val skipSec: String?,
        @g6d("movie_second") val movieSecond: String?,
        @g6d("preview_display_yn") val previewDisplayYn: String?,
        @g6d("free_yn") val freeYn: String?,
        @g6d("season_movie_code") val seasonMovieCode: String?,
        @g6d("apple_yn") val appleYn: String?,
        @g6d("paramount_yn") val paramountYn: String?,
        @g6d("ko_cc_yn") val koCcYn: String?,
        @g6d("uhd_4k_yn") val uhd4kYn: String?,
    )

    /**
     * Wraps the single ticket_count value, which is nullable, so readers must handle its absence
     * before using it as a number.
     */
    data class BoxofficeInfoResponse(
        @g6d("ticket_count") val ticketCount: Int?,
    )

    /**
     * Reused for every localized text field in this record, yet it holds only the ko entry, so no
     * other language key under a name object has a property here.
     */
    data class NameResponse(
        @g6d("ko") val ko: String?,
    )

    /**
     * One entry of the movie's image list, with two separate url fields and a code, all nullable
     * strings.
     */
    data class ImageResponse(
        @g6d("url") val url: String?,
        @g6d("url2") val url2: String?,
        @g6d("code") val code: String?,
    )
}
