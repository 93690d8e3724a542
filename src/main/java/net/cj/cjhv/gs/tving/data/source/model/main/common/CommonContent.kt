package net.cj.cjhv.gs.tving.data.source.model.main.common

import androidx.annotation.Keep

@Keep
data class CommonContent(
    val adult_yn: String?,
    val asp_info: List<CommonAspInfo>?,
    val billing_package_id: List<String>?,
    val billing_package_id_type: CommonBillingPackageIdType?,
    val broadcast_url: List<CommonBroadcastUrl>?,
    val enm_code: Any?,
    val channel: CommonChannel?,
    val movie: CommonMovie?,
    val program: CommonProgram?,
    val episode: CommonEpisode?,
    val free_last_frequency_yn: Any?,
    val grade_code: String?,
    val insert_date: Long?,
    val last_frequency_yn: String?,
    val like_count: Int?,
    val program_sale_count: CommonProgramSaleCount?,
    val program_view_count: CommonProgramViewCount?,
    val sale_count: CommonSaleCount?,
    val sale_package_yn: String?,
    val sale_status: Int?,
    val service_end_date: Long?,
    val service_open_date: Long?,
    val store: Any?,
    val stream: List<CommonStream>?,
    val stream_support_info: String?,
    val support_info: List<String>?,
    val view_count: CommonViewCount?,
    val vod_code: String?,
    val vod_name: CommonVodName?,
    val vod_type: String?
)
