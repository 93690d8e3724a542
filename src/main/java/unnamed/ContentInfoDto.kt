/*
 * Holds one content record read from JSON with Gson. Each constructor property is bound to a
 * snake_case key through the SerializedName annotation, imported here under the alias JsonName, so
 * a Kotlin name can differ from its wire name, as broad_minu becomes broadMinute. Every property
 * is nullable because any key may be missing or null in the payload. No logic runs on the values,
 * so each reader must null-check the fields it uses. As a data class, it gets equals, hashCode,
 * copy and toString built from all properties.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Gson creates this class without calling its constructor when it has no no-argument constructor,
 * so the null defaults on the last three properties are not what sets them. A missing key leaves
 * any property null either way, which matches those defaults. Numbers are read into Int or Long as
 * declared, so a value beyond Int range in duration or releaseDate fails to parse, while
 * insertDate and saleStatus accept the Long range. episodeImage is typed List<Any>, so its
 * elements arrive as Gson's generic maps, lists, strings, Double numbers or booleans.
 */
data class ContentInfoDto(
    @JsonName("downloadable_contents_yn")
    val downloadableContentsYn: String?,
    @JsonName("actor")
    val actor: List<String>?,
    @JsonName("audio_type")
    val audioType: String?,
    @JsonName("billing_package_tag")
    val billingPackageTag: String?,
    @JsonName("broad_dt")
    val broadDate: String?,
    @JsonName("broad_end_dt")
    val broadEndDate: String?,
    @JsonName("broad_hour")
    val broadHour: String?,
    @JsonName("broad_minu")
    val broadMinute: String?,
    @JsonName("broad_state")
    val broadState: String?,
    @JsonName("broad_week")
    val broadWeek: String?,
    @JsonName("category_code")
    val categoryCode: String?,
    @JsonName("category_name")
    val categoryName: String?,
    @JsonName("channel")
    val channel: String?,
    @JsonName("channel_code")
    val channelCode: String?,
    @JsonName("cine_same_yn")
    val cineSameYn: String?,
    @JsonName("code")
    val code: String?,
    @JsonName("director")
    val director: List<String>?,
    @JsonName("drm_yn")
    val drmYn: String?,
    @JsonName("dub_ver_yn")
    val dubVerYn: String?,
    @JsonName("duration")
    val duration: Int?,
    @JsonName("ending_credit_sec")
    val endingCreditSec: Int?,
    @JsonName("episode_broad_dt")
    val episodeBroadDate: String?,
    @JsonName("episode_grade_code")
    val episodeGradeCode: String?,
    @JsonName("episode_image")
    val episodeImage: List<Any>?,
    @JsonName("episode_sort")
    val episodeSort: Int?,
    @JsonName("episode_synopsis")
    val episodeSynopsis: String?,
    @JsonName("episode_title")
    val episodeTitle: String?,
    @JsonName("event_yn")
    val eventYn: String?,
    @JsonName("fan_yn")
    val fanYn: String?,
    @JsonName("first_open_yn")
    val firstOpenYn: String?,
    @JsonName("free_yn")
    val freeYn: String?,
    @JsonName("frequency")
    val frequency: Int?,
    @JsonName("genre_code")
    val genreCode: String?,
    @JsonName("genre_name")
    val genreName: String?,
    @JsonName("grade_code")
    val gradeCode: String?,
    @JsonName("hdr_type")
    val hdrType: String?,
    @JsonName("image")
    val image: List<ImageInfo2>?,
    @JsonName("insert_date")
    val insertDate: Long?,
    @JsonName("keywords")
    val keywords: List<String>?,
    @JsonName("ko_cc_yn")
    val koCcYn: String?,
    @JsonName("last_view_time")
    val lastViewTime: Int?,
    @JsonName("open_text")
    val openText: String?,
    @JsonName("fantalk_url")
    val fanTalkUrl: String?,
    @JsonName("paramount_yn")
    val paramountYn: String?,
    @JsonName("preview_display_yn")
    val previewDisplayYn: String?,
    @JsonName("product_year")
    val productYear: Int?,
    @JsonName("program_code")
    val programCode: String?,
    @JsonName("quickup_yn")
    val quickUpYn: String?,
    @JsonName("release_date")
    val releaseDate: Int?,
    @JsonName("sale_status")
    val saleStatus: Long?,
    @JsonName("season_code")
    val seasonCode: String?,
    @JsonName("season_no")
    val seasonNo: String?,
    @JsonName("subtitle_ver_yn")
    val subtitleVerYn: String?,
    @JsonName("synopsis")
    val synopsis: String?,
    @JsonName("title")
    val title: String?,
    @JsonName("tving_exclusive_yn")
    val tvingExclusiveYn: String?,
    @JsonName("tving_original_yn")
    val tvingOriginalYn: String?,
    @JsonName("uhd_4k_yn")
    val uhd4kYn: String?,
    @JsonName("vod_type")
    val vodType: String?,
    @JsonName("apple_yn")
    val appleYn: String?,
    @JsonName("thumbs_down_yn")
    val thumbsDownYn: String?,
    @JsonName("thumbs_up_yn")
    val thumbsUpYn: String?,
    @JsonName("two_thumbs_up_yn")
    val twoThumbsUpYn: String?,
    @JsonName("mobile_yn")
    val mobileYn: String? = null,
    @JsonName("wifi_yn")
    val wifiYn: String? = null,
    @JsonName("notice_yn")
    val noticeYn: String? = null
)
