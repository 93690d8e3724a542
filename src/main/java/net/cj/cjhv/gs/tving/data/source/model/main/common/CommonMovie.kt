/*
 * Holds one movie record as an immutable data class whose properties are all non-null, so any code
 * that builds it must supply every value. Nested values such as names, prices, images, the
 * download value, the story and the trailer value use separate common model types. Many flags are
 * plain strings rather than booleans. Fields typed Any accept any non-null value, so readers must
 * check the runtime type before use. Generated equals and hashCode compare every property,
 * including lists and Any fields.
 */
package net.cj.cjhv.gs.tving.data.source.model.main.common

import com.ralromex.core.data.remote.source.model.main.common.CommonCategoryName
import com.ralromex.core.data.remote.source.model.main.common.CommonStory
import com.ralromex.core.data.remote.source.model.main.common.CommonTrailerUrl

import androidx.annotation.Keep

@Keep
data class CommonMovie(
    val abr_flag: String,
    val actor: List<String>,
    val adult_yn: String,
    val amt_sale_yn: String,
    val bill_my_catchon_yn: String,
    val billing_package_tag: String,
    val category1_code: String,
    val category1_name: CommonCategoryName,
    val category2_code: String,
    val category2_name: CommonCategoryName,
    val cine_same_yn: String,
    val code: String,
    val direct_ver_yn: String,
    val director: List<String>,
    val display_category1: List<String>,
    val display_category2: List<Any>,
    val diversity_yn: String,
    val download: CommonDownload,
    val download_yn: String,
    val drm_4k_yn: Any,
    val drm_fair_filesize: Any,
    val drm_fair_yn: String,
    val drm_multi_yn: String,
    val drm_play_filesize: Any,
    val drm_play_yn: String,
    val drm_sale_type: String,
    val drm_wide_filesize: Any,
    val drm_wide_yn: String,
    val drm_yn: String,
    val dub_ver_yn: String,
    val duration: Int,
    val enm_code: String,
    val event_yn: String,
    val extend_ver_yn: String,
    val fan_yn: String,
    val first_open_yn: String,
    val free_yn: String,
    val grade_code: String,
    val guest_watch_yn: String,
    val hd_yn: String,
    val id: Any,
    val image: List<CommonImage>,
    val insert_date: String,
    val keywords1: List<String>,
    val keywords2: List<String>,
    val mcp_code: String,
    val movie_second: String,
    val name: CommonName,
    val non_drm_yn: String,
    val original_cp: String,
    val price: CommonPrice,
    val product_country: String,
    val product_year: Int,
    val production: String,
    val quality: String,
    val rating: Double,
    val release_date: Int,
    val same_code: String,
    val scp_code: String,
    val season_etc_vod_yn: String,
    val season_movie_code: String,
    val season_movie_no: Int,
    val series_code: String,
    val skip_sec: String,
    val special_ver_yn: String,
    val stcut_master_img: String,
    val stcut_seri_img: String,
    val story: CommonStory,
    val stream_meta_info: String,
    val subtitle_ver_yn: String,
    val trailer_url: CommonTrailerUrl,
    val tving_exclusive_yn: String,
    val tving_original_yn: String,
    val type: String,
    val unedit_ver_yn: String,
    val update_date: String,
    val vtt_img: String,
    val vtt_path: String,
    val watermark_flag: String,
    val audio_type: Any,
    val classicYn: String,
    val hdr_type: Any,
    val preview_display_yn: String
)
