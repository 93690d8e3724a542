/*
 * Holds one movie record keyed by snake_case property names and turns it into the smaller Movie
 * object the rest of the code uses. Data is first read into MovieResponse, whose many nullable
 * fields carry titles, categories, images, pricing, download and DRM details, playback timing and
 * a long set of "Y"/"N" style flags. toMovie then picks out eleven of those values, converts the
 * nested ones and turns five flags into Booleans. It reads only this object's fields and its two
 * arguments, so it can be called any number of times and in any order after construction.
 */
package unnamed

/**
 * Each property has a default, so a field absent from the input takes that default: lists become
 * empty lists, Int fields become 0, releaseDate becomes 0L and every other field becomes null.
 * Because each type is still nullable, an explicit null for a list or number is not replaced by
 * the default, and any reader must handle null as well as the default. Flags such as fanYn or
 * drmYn stay as raw strings and are not checked here, so any text may appear in them. Most
 * properties are not used by toMovie, so changing them alters only what the class itself holds.
 */
data class MovieResponse(
    @JsonName("actor") val actor: List<String>? = emptyList(),
    @JsonName("type") val type: String? = null,
    @JsonName("category1_code") val category1Code: String? = null,
    @JsonName("category1_name") val category1Name: LocalizedText? = null,
    @JsonName("category2_code") val category2Code: String? = null,
    @JsonName("category2_name") val category2Name: LocalizedText? = null,
    @JsonName("code") val code: String? = null,
    @JsonName("director") val director: List<String>? = emptyList(),
    @JsonName("display_category1") val displayCategory1: List<String>? = emptyList(),
    @JsonName("display_category2") val displayCategory2: List<String>? = emptyList(),
    @JsonName("download") val download: DownloadInfo2? = null,
    @JsonName("download_yn") val downloadYn: String? = null,
    @JsonName("duration") val duration: Int? = 0,
    @JsonName("free_yn") val freeYn: String? = null,
    @JsonName("grade_code") val gradeCode: String? = null,
    @JsonName("adult_yn") val adultYn: String? = null,
    @JsonName("keywords1") val keywords1: List<String>? = emptyList(),
    @JsonName("keywords2") val keywords2: List<String>? = emptyList(),
    @JsonName("mcp_code") val mcpCode: String? = null,
    @JsonName("name") val name: LocalizedText? = null,
    @JsonName("original_cp") val originalCp: String? = null,
    @JsonName("price") val price: Price? = null,
    @JsonName("product_country") val productCountry: String? = null,
    @JsonName("product_year") val productYear: Int? = 0,
    @JsonName("production") val production: String? = null,
    @JsonName("hd_yn") val hdYn: String? = null,
    @JsonName("quality") val quality: String? = null,
    @JsonName("release_date") val releaseDate: Long? = 0L,
    @JsonName("scp_code") val scpCode: String? = null,
    @JsonName("story") val story: LocalizedText? = null,
    @JsonName("image") val images: List<Image>? = emptyList(),
    @JsonName("fan_yn") val fanYn: String? = null,
    @JsonName("drm_yn") val drmYn: String? = null,
    @JsonName("drm_multi_yn") val drmMultiYn: String? = null,
    @JsonName("drm_sale_type") val drmSaleType: String? = null,
    @JsonName("drm_fair_yn") val drmFairYn: String? = null,
    @JsonName("drm_fair_filesize") val drmFairFilesize: String? = null,
    @JsonName("drm_play_yn") val drmPlayYn: String? = null,
    @JsonName("drm_play_filesize") val drmPlayFilesize: String? = null,
    @JsonName("drm_wide_yn") val drmWideYn: String? = null,
    @JsonName("drm_wide_filesize") val drmWideFilesize: String? = null,
    @JsonName("stream_meta_info") val streamMetaInfo: String? = null,
    @JsonName("enm_code") val enmCode: String? = null,
    @JsonName("insert_date") val insertDate: String? = null,
    @JsonName("update_date") val updateDate: String? = null,
    @JsonName("cine_same_yn") val cineSameYn: String? = null,
    @JsonName("first_open_yn") val firstOpenYn: String? = null,
    @JsonName("direct_ver_yn") val directVerYn: String? = null,
    @JsonName("unedit_ver_yn") val uneditVerYn: String? = null,
    @JsonName("special_ver_yn") val specialVerYn: String? = null,
    @JsonName("dub_ver_yn") val dubVerYn: String? = null,
    @JsonName("subtitle_ver_yn") val subtitleVerYn: String? = null,
    @JsonName("extend_ver_yn") val extendVerYn: String? = null,
    @JsonName("event_yn") val eventYn: String? = null,
    @JsonName("stcut_master_img") val stcutMasterImg: String? = null,
    @JsonName("stcut_seri_img") val stcutSeriImg: String? = null,
    @JsonName("amt_sale_yn") val amtSaleYn: String? = null,
    @JsonName("bill_my_catchon_yn") val billMyCatchonYn: String? = null,
    @JsonName("diversity_yn") val diversityYn: String? = null,
    @JsonName("non_drm_yn") val nonDrmYn: String? = null,
    @JsonName("trailer_url") val trailerUrl: TrailerUrl? = null,
    @JsonName("movie_second") val movieSecond: String? = null,
    @JsonName("skip_sec") val skipSec: String? = null,
    @JsonName("abr_flag") val abrFlag: String? = null,
    @JsonName("vtt_path") val vttPath: String? = null,
    @JsonName("vtt_img") val vttImg: String? = null,
    @JsonName("watermark_flag") val watermarkFlag: String? = null,
    @JsonName("season_movie_code") val seasonMovieCode: String? = null,
    @JsonName("season_movie_no") val seasonMovieNo: Int? = 0,
    @JsonName("season_etc_vod_yn") val seasonEtcVodYn: String? = null,
    @JsonName("tving_original_yn") val tvingOriginalYn: String? = null,
    @JsonName("tving_exclusive_yn") val tvingExclusiveYn: String? = null,
    @JsonName("billing_package_tag") val billingPackageTag: String? = null,
    @JsonName("drm_4k_yn") val drm4kYn: String? = null,
    @JsonName("audio_type") val audioType: String? = null,
    @JsonName("hdr_type") val hdrType: String? = null,
    @JsonName("preview_display_yn") val previewDisplayYn: String? = null,
    @JsonName("legacy_yn") val legacyYn: String? = null,
    @JsonName("ending_credit_sec") val endingCreditSec: Int? = 0,
    @JsonName("opening_skip_start_sec") val openingSkipStartSec: Int? = 0,
    @JsonName("opening_skip_end_sec") val openingSkipEndSec: Int? = 0,
    @JsonName("story_skip_start_sec") val storySkipStartSec: Int? = 0,
    @JsonName("story_skip_end_sec") val storySkipEndSec: Int? = 0,
    @JsonName("cookies_cnt") val cookiesCnt: Int? = 0,
    @JsonName("apple_yn") val appleYn: String? = null,
    @JsonName("paramount_yn") val paramountYn: String? = null,
    @JsonName("ko_cc_yn") val koCcYn: String? = null,
    @JsonName("uhd_4k_yn") val uhd4kYn: String? = null
) {

    // "Y" flags are compared case-insensitively; a missing flag counts as false
    fun toMovie(imageSize: Int, imageOption: ImageOption): Movie {
        // Movie's arguments are passed by position, so their order must match its constructor
        // exactly; several neighbouring arguments share a type, such as the five Booleans and the
        // two code Strings, so swapping two of them would still compile but swap their meanings.
        // name and category1Name go through a safe call, so a missing value reaches Movie as null
        // rather than failing. duration, category1Code and code are passed on unchanged, so
        // duration may be null if the input set it to null. images keeps its null-or-list shape: a
        // list of three Image entries gives three models, each built with the same imageSize and
        // imageOption, and an empty list gives an empty list. For example, dubVerYn "y" with
        // subtitleVerYn "N" gives true and false in the second and third positions.
        return Movie(
            name?.toModel(),
            dubVerYn.equals("Y", ignoreCase = true),
            subtitleVerYn.equals("Y", ignoreCase = true),
            category1Name?.toModel(),
            category1Code,
            duration,
            images?.map { it.toModel(imageSize, imageOption) },
            code,
            eventYn.equals("Y", ignoreCase = true),
            firstOpenYn.equals("Y", ignoreCase = true),
            cineSameYn.equals("Y", ignoreCase = true)
        )
    }
}
