/*
 * Holds one content item's remote data, combining movie, channel, episode and program details with
 * billing, sale, view and stream fields; only vod_type is required, and every other field may be
 * null.
 */
package com.ralromex.core.data.remote.source.model.main.common

/**
 * Being a data class, it compares and copies by field values; content_code is the only var and can
 * be reassigned after construction, while asp_info, enm_code, free_last_frequency_yn and store
 * have no fixed type.
 */
data class CommonContentInfo(
    val adult_yn: String?,
    val billing_package_id: List<String>?,
    val billing_package_id_type: CommonBillingPackageIdType?,
    val grade_code: String?,
    val id: String?,
    val movie: CommonMovie?,
    val channel: CommonChannel?,
    val episode: CommonEpisode?,
    val program: CommonProgram?,
    val sale_package_yn: String?,
    val sale_status: Int?,
    val service_end_date: Long?,
    val service_open_date: Long?,
    val support_info: List<String>?,
    val vod_code: String?,
    val vod_name: CommonVodName?,
    val vod_type: String,

    val asp_info: List<Any>?,
    val broadcast_url: List<CommonBroadcastUrl>?,
    val enm_code: Any?,
    val free_last_frequency_yn: Any?,
    val insert_date: Long?,
    val last_frequency_yn: String?,
    val like_count: Int?,
    val program_sale_count: CommonProgramSaleCount?,
    val program_view_count: CommonProgramViewCount?,
    val sale_count: CommonSaleCount?,
    val store: Any?,
    val stream: List<CommonStream>?,
    val stream_support_info: String?,
    val view_count: CommonViewCount?,
    var content_code: String?
)
