/*
 * Holds one content record as plain properties, grouped into movie, channel, episode, program,
 * sale, view and stream details, with no logic of its own; equality, copy and toString come from
 * the data class.
 */
package net.cj.cjhv.gs.tving.data.source.model.main.paramount.common

import androidx.annotation.Keep
import com.ralromex.core.data.remote.source.model.main.common.CommonBillingPackageIdType
import com.ralromex.core.data.remote.source.model.main.common.CommonBroadcastUrl
import com.ralromex.core.data.remote.source.model.main.common.CommonChannel
import com.ralromex.core.data.remote.source.model.main.common.CommonEpisode
import net.cj.cjhv.gs.tving.data.source.model.main.common.CommonMovie
import com.ralromex.core.data.remote.source.model.main.common.CommonProgram
import net.cj.cjhv.gs.tving.data.source.model.main.common.CommonProgramSaleCount
import com.ralromex.core.data.remote.source.model.main.common.CommonProgramViewCount
import com.ralromex.core.data.remote.source.model.main.common.CommonSaleCount
import com.ralromex.core.data.remote.source.model.main.common.CommonStream
import net.cj.cjhv.gs.tving.data.source.model.main.common.CommonViewCount
import net.cj.cjhv.gs.tving.data.source.model.main.common.CommonVodName

@Keep
data class CommonContentInfo(
    val adult_yn: String?,
    val billing_package_id: List<String?>?,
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
    val support_info: List<String?>?,
    val vod_code: String?,
    val vod_name: CommonVodName?,
    val vod_type: String,

    val asp_info: List<Any>?,
    val broadcast_url: List<CommonBroadcastUrl?>?,
    val enm_code: Any?,
    val free_last_frequency_yn: Any?,
    val insert_date: Long?,
    val last_frequency_yn: String?,
    val like_count: Int?,
    val program_sale_count: CommonProgramSaleCount?,
    val program_view_count: CommonProgramViewCount?,
    val sale_count: CommonSaleCount?,
    val store: Any?,
    val stream: List<CommonStream?>?,
    val stream_support_info: String?,
    val view_count: CommonViewCount?,

    var content_code: String?,
)
