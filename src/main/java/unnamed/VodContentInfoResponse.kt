/*
 * Holds one decoded content record as a tree of immutable data classes, with no logic beyond what
 * data classes generate. The top-level record points to nested channel, program, episode and movie
 * records, two view-count records and a billing record. The name, price and image records are
 * shared by several of them. Each property is paired with a key string through a JsonField
 * annotation on its backing field, so renaming a property or editing its key string must keep the
 * two in step. Every property is nullable and defaults to null, so any value may be absent and
 * each read needs a null check.
 */
package unnamed

/**
 * Top-level record for one content item. Every constructor parameter has a null default, so on the
 * JVM the class can be created with no arguments, and a partial instance can be built by naming
 * only the wanted fields. Flags whose names end in Yn are kept as raw Strings rather than
 * Booleans, so callers compare the text themselves. insertDate, serviceOpenDate and serviceEndDate
 * are Long, which holds values past the Int range. broadcastUrl is a List<Any?>, so its elements
 * carry no type and must be cast on use, while billingPackageId is a list of Strings.
 */
data class VodContentInfoResponse(
    @field:JsonField("id")
    val id: String? = null,
    @field:JsonField("vod_code")
    val vodCode: String? = null,
    @field:JsonField("vod_name")
    val vodName: NameResponse? = null,
    @field:JsonField("vod_type")
    val vodType: String? = null,
    @field:JsonField("grade_code")
    val gradeCode: String? = null,
    @field:JsonField("adult_yn")
    val adultYn: String? = null,
    @field:JsonField("insert_date")
    val insertDate: Long? = null,
    @field:JsonField("view_count")
    val viewCount: ViewCountResponse? = null,
    @field:JsonField("like_count")
    val likeCount: Int? = null,
    @field:JsonField("fan_yn")
    val fanYn: String? = null,
    @field:JsonField("channel")
    val channel: ChannelResponse? = null,
    @field:JsonField("program")
    val program: ProgramResponse? = null,
    @field:JsonField("episode")
    val episode: EpisodeResponse? = null,
    @field:JsonField("movie")
    val movie: MovieResponse? = null,
    @field:JsonField("store")
    val store: String? = null,
    @field:JsonField("broadcast_url")
    val broadcastUrl: List<Any?>? = null,
    @field:JsonField("sale_count")
    val saleCount: Int? = null,
    @field:JsonField("link_url")
    val linkUrl: String? = null,
    @field:JsonField("mobile_link_url")
    val mobileLinkUrl: String? = null,
    @field:JsonField("last_frequency_yn")
    val lastFrequencyYn: String? = null,
    @field:JsonField("program_view_count")
    val programViewCount: ViewCountResponse? = null,
    @field:JsonField("asp_info")
    val aspInfo: String? = null,
    @field:JsonField("support_info")
    val supportInfo: List<String>? = null,
    @field:JsonField("service_open_date")
    val serviceOpenDate: Long? = null,
    @field:JsonField("service_end_date")
    val serviceEndDate: Long? = null,
    @field:JsonField("free_last_frequency_yn")
    val freeLastFrequencyYn: String? = null,
    @field:JsonField("stream")
    val stream: String? = null,
    @field:JsonField("billing_package_id")
    val billingPackageId: List<String>? = null,
    @field:JsonField("program_sale_count")
    val programSaleCount: Int? = null,
    @field:JsonField("stream_support_info")
    val streamSupportInfo: String? = null,
    @field:JsonField("sale_package_yn")
    val salePackageYn: String? = null,
    @field:JsonField("sale_status")
    val saleStatus: Int? = null,
    @field:JsonField("enm_code")
    val enmCode: String? = null,
    @field:JsonField("kids")
    val kids: String? = null,
    @field:JsonField("episode_image")
    val episodeImage: String? = null,
    @field:JsonField("program_vertical_image")
    val programVerticalImage: String? = null,
    @field:JsonField("program_horizontal_image")
    val programHorizontalImage: String? = null,
    @field:JsonField("billing_package_id_type")
    val billingPackageIdType: BillingPackageIdTypeResponse? = null
) {
    // Channel block nested in the top-level record. Its name, category name and description reuse
    // NameResponse, and price reuses PriceResponse, so a change to either shared class affects
    // this block too. image is a list whose entries may themselves be null, so code walking it
    // must skip null entries as well as a null list. The numeric fields no, sortNo, stickChannelNo
    // and timeShiftTime are Int. Every other scalar, including the Yn flags, is a String.
    data class ChannelResponse(
        @field:JsonField("id")
        val id: String? = null,
        @field:JsonField("code")
        val code: String? = null,
        @field:JsonField("name")
        val name: NameResponse? = null,
        @field:JsonField("category_code")
        val categoryCode: String? = null,
        @field:JsonField("category_name")
        val categoryName: NameResponse? = null,
        @field:JsonField("description")
        val description: NameResponse? = null,
        @field:JsonField("quality")
        val quality: String? = null,
        @field:JsonField("hd_yn")
        val hdYn: String? = null,
        @field:JsonField("price")
        val price: PriceResponse? = null,
        @field:JsonField("free_yn")
        val freeYn: String? = null,
        @field:JsonField("adult_yn")
        val adultYn: String? = null,
        @field:JsonField("item_sale_yn")
        val itemSaleYn: String? = null,
        @field:JsonField("guest_watch_yn")
        val guestWatchYn: String? = null,
        @field:JsonField("oversea_watch_yn")
        val overseaWatchYn: String? = null,
        @field:JsonField("image")
        val image: List<ImageResponse?>? = null,
        @field:JsonField("no")
        val no: Int? = null,
        @field:JsonField("sort_no")
        val sortNo: Int? = null,
        @field:JsonField("stick_channel_no")
        val stickChannelNo: Int? = null,
        @field:JsonField("mcp_code")
        val mcpCode: String? = null,
        @field:JsonField("scp_code")
        val scpCode: String? = null,
        @field:JsonField("time_shift_time")
        val timeShiftTime: Int? = null,
        @field:JsonField("type")
        val type: String? = null,
        @field:JsonField("broadcast_type")
        val broadcastType: String? = null,
        @field:JsonField("service_yn")
        val serviceYn: String? = null,
        @field:JsonField("fan_yn")
        val fanYn: String? = null,
        @field:JsonField("parent_code")
        val parentCode: String? = null,
        @field:JsonField("enm_code")
        val enmCode: String? = null,
        @field:JsonField("ch_home_url")
        val chHomeUrl: String? = null,
        @field:JsonField("ch_home_m_url")
        val chHomeMUrl: String? = null,
        @field:JsonField("adpre")
        val adpre: String? = null,
        @field:JsonField("admid")
        val admid: String? = null,
        @field:JsonField("drm_multi_yn")
        val drmMultiYn: String? = null,
        @field:JsonField("contenttype")
        val contentType: String? = null,
        @field:JsonField("dai_asset_id")
        val daiAssetId: String? = null
    )

    // Billing detail kept apart from the top-level billingPackageId list. Here chargeFixedIds is
    // one String, not a list, so any splitting into separate ids is left to the caller.
    // chargeFixedYn is a raw String flag.
    data class BillingPackageIdTypeResponse(
        @field:JsonField("charge_fixed_ids")
        val chargeFixedIds: String? = null,
        @field:JsonField("charge_fixed_yn")
        val chargeFixedYn: String? = null
    )

    // Episode block, the widest of the nested records. Its lists differ in strictness: actor is
    // List<String> with non-null entries, while displayCategory1, displayCategory2, keywords1 and
    // keywords2 allow null entries, and image allows null ImageResponse entries. broadcastDate and
    // broadcastDatetime are separate Long fields, each filled from its own key.
    // openingSkipStartSec, openingSkipEndSec, storySkipStartSec, storySkipEndSec and
    // endingCreditSec are Int. skipSec and the mdrm file sizes are Strings, so arithmetic on them
    // needs parsing first. Start and end values are stored as received, and nothing here checks
    // that one precedes the other.
    data class EpisodeResponse(
        @field:JsonField("id")
        val id: String? = null,
        @field:JsonField("content_type")
        val contentType: String? = null,
        @field:JsonField("actor")
        val actor: List<String>? = null,
        @field:JsonField("broadcast_date")
        val broadcastDate: Long? = null,
        @field:JsonField("broadcast_day")
        val broadcastDay: String? = null,
        @field:JsonField("category1_code")
        val category1Code: String? = null,
        @field:JsonField("category1_name")
        val category1Name: NameResponse? = null,
        @field:JsonField("category2_code")
        val category2Code: String? = null,
        @field:JsonField("category2_name")
        val category2Name: NameResponse? = null,
        @field:JsonField("code")
        val code: String? = null,
        @field:JsonField("display_category1")
        val displayCategory1: List<String?>? = null,
        @field:JsonField("display_category2")
        val displayCategory2: List<String?>? = null,
        @field:JsonField("download")
        val download: DownloadResponse? = null,
        @field:JsonField("download_yn")
        val downloadYn: String? = null,
        @field:JsonField("duration")
        val duration: Int? = null,
        @field:JsonField("free_yn")
        val freeYn: String? = null,
        @field:JsonField("frequency")
        val frequency: Int? = null,
        @field:JsonField("grade_code")
        val gradeCode: String? = null,
        @field:JsonField("adult_yn")
        val adultYn: String? = null,
        @field:JsonField("image")
        val image: List<ImageResponse?>? = null,
        @field:JsonField("keywords1")
        val keywords1: List<String?>? = null,
        @field:JsonField("keywords2")
        val keywords2: List<String?>? = null,
        @field:JsonField("mcp_code")
        val mcpCode: String? = null,
        @field:JsonField("name")
        val name: NameResponse? = null,
        @field:JsonField("price")
        val price: PriceResponse? = null,
        @field:JsonField("program_code")
        val programCode: String? = null,
        @field:JsonField("hd_yn")
        val hdYn: String? = null,
        @field:JsonField("quality")
        val quality: String? = null,
        @field:JsonField("scp_code")
        val scpCode: String? = null,
        @field:JsonField("synopsis")
        val synopsis: NameResponse? = null,
        @field:JsonField("broadcast_datetime")
        val broadcastDatetime: Long? = null,
        @field:JsonField("same_code")
        val sameCode: String? = null,
        @field:JsonField("drm_yn")
        val drmYn: String? = null,
        @field:JsonField("drm_sale_type")
        val drmSaleType: String? = null,
        @field:JsonField("enm_code")
        val enmCode: String? = null,
        @field:JsonField("pip_media_url")
        val pipMediaUrl: String? = null,
        @field:JsonField("mezzokey")
        val mezzokey: String? = null,
        @field:JsonField("etc")
        val etc: String? = null,
        @field:JsonField("mdrm_multi_yn")
        val mdrmMultiYn: String? = null,
        @field:JsonField("mdrm_fair_yn")
        val mdrmFairYn: String? = null,
        @field:JsonField("mdrm_fair_filesize")
        val mdrmFairFilesize: String? = null,
        @field:JsonField("mdrm_play_yn")
        val mdrmPlayYn: String? = null,
        @field:JsonField("mdrm_play_filesize")
        val mdrmPlayFilesize: String? = null,
        @field:JsonField("mdrm_wide_yn")
        val mdrmWideYn: String? = null,
        @field:JsonField("mdrm_wide_filesize")
        val mdrmWideFilesize: String? = null,
        @field:JsonField("mdrm_package_key")
        val mdrmPackageKey: String? = null,
        @field:JsonField("pip_cliptype")
        val pipCliptype: String? = null,
        @field:JsonField("stream_meta_info")
        val streamMetaInfo: String? = null,
        @field:JsonField("skip_sec")
        val skipSec: String? = null,
        @field:JsonField("abr_flag")
        val abrFlag: String? = null,
        @field:JsonField("fan_yn")
        val fanYn: String? = null,
        @field:JsonField("kids")
        val kids: String? = null,
        @field:JsonField("audio_type")
        val audioType: String? = null,
        @field:JsonField("hdr_type")
        val hdrType: String? = null,
        @field:JsonField("vtt_path")
        val vttPath: String? = null,
        @field:JsonField("vtt_img")
        val vttImg: String? = null,
        @field:JsonField("preview_display_yn")
        val previewDisplayYn: String? = null,
        @field:JsonField("legacy_yn")
        val legacyYn: String? = null,
        @field:JsonField("ending_credit_sec")
        val endingCreditSec: Int? = null,
        @field:JsonField("opening_skip_start_sec")
        val openingSkipStartSec: Int? = null,
        @field:JsonField("opening_skip_end_sec")
        val openingSkipEndSec: Int? = null,
        @field:JsonField("story_skip_start_sec")
        val storySkipStartSec: Int? = null,
        @field:JsonField("story_skip_end_sec")
        val storySkipEndSec: Int? = null,
        @field:JsonField("cookies_cnt")
        val cookiesCnt: Int? = null,
        @field:JsonField("display_title")
        val displayTitle: String? = null,
        @field:JsonField("new_broadcast_yn")
        val newBroadcastYn: String? = null,
        @field:JsonField("paramount_yn")
        val paramountYn: String? = null,
        @field:JsonField("ko_cc_yn")
        val koCcYn: String? = null,
        @field:JsonField("uhd_4k_yn")
        val uhd4kYn: String? = null,
        @field:JsonField("apple_yn")
        val appleYn: String? = null
    ) {
        // Download details nested inside EpisodeResponse and reached through its download
        // property. It is a nested class rather than an inner one, so it holds no reference to an
        // enclosing episode. It reuses the outer PriceResponse, so download prices share that
        // class's shape.
        data class DownloadResponse(
            @field:JsonField("price")
            val price: PriceResponse? = null,
            @field:JsonField("mcp_code")
            val mcpCode: String? = null,
            @field:JsonField("scp_code")
            val scpCode: String? = null
        )
    }

    // Image entry shared by the channel, episode and program blocks. url, url2 and code are
    // independent Strings. Nothing here picks one url over the other, so that choice rests with
    // the code reading the list.
    data class ImageResponse(
        @field:JsonField("url")
        val url: String? = null,
        @field:JsonField("url2")
        val url2: String? = null,
        @field:JsonField("code")
        val code: String? = null
    )

    // Movie block with just an id, a code and a NameResponse. Each block on the top-level record
    // is separately nullable, so this may be present alongside or instead of the episode and
    // program blocks.
    data class MovieResponse(
        @field:JsonField("id")
        val id: String? = null,
        @field:JsonField("code")
        val code: String? = null,
        @field:JsonField("name")
        val name: NameResponse? = null
    )

    // Text record reused for names, category names, descriptions and synopses across this file. It
    // carries three separate Strings keyed prefix_ko, ko and en, and none is derived from another.
    // A reader wanting a fallback, for example en when ko is null, has to code that order itself.
    data class NameResponse(
        @field:JsonField("prefix_ko")
        val prefixKo: String? = null,
        @field:JsonField("ko")
        val ko: String? = null,
        @field:JsonField("en")
        val en: String? = null
    )

    // Price record shared by the channel, episode and download blocks. Each amount under krw, usd,
    // appstore, playstore, rental and collect is its own nullable Int, so a missing key reads as
    // null rather than 0. A caller summing or comparing prices must decide how to treat null.
    data class PriceResponse(
        @field:JsonField("krw")
        val krw: Int? = null,
        @field:JsonField("usd")
        val usd: Int? = null,
        @field:JsonField("appstore")
        val appstore: Int? = null,
        @field:JsonField("playstore")
        val playstore: Int? = null,
        @field:JsonField("rental")
        val rental: Int? = null,
        @field:JsonField("collect")
        val collect: Int? = null
    )

    // Program block. Unlike the Long timestamps elsewhere in this file, broadDt, broadEndDt,
    // broadWeek, broadHour and broadMinu are Strings, so any date or time built from them needs
    // parsing and joining by the caller. productYear, episodeSort, serviceEpisodeCount and
    // freeEpisodeCount are Int, while seasonPgmNo stays a String. The director, actor, keyword,
    // display-category and subInfoList lists may hold null entries. The two episode counts are
    // stored as received, so nothing here keeps freeEpisodeCount at or below serviceEpisodeCount.
    data class ProgramResponse(
        @field:JsonField("id")
        val id: String? = null,
        @field:JsonField("code")
        val code: String? = null,
        @field:JsonField("name")
        val name: NameResponse? = null,
        @field:JsonField("category1_code")
        val category1Code: String? = null,
        @field:JsonField("category1_name")
        val category1Name: NameResponse? = null,
        @field:JsonField("category2_code")
        val category2Code: String? = null,
        @field:JsonField("category2_name")
        val category2Name: NameResponse? = null,
        @field:JsonField("product_year")
        val productYear: Int? = null,
        @field:JsonField("product_country")
        val productCountry: String? = null,
        @field:JsonField("production")
        val production: String? = null,
        @field:JsonField("director")
        val director: List<String?>? = null,
        @field:JsonField("actor")
        val actor: List<String?>? = null,
        @field:JsonField("synopsis")
        val synopsis: NameResponse? = null,
        @field:JsonField("story")
        val story: String? = null,
        @field:JsonField("image")
        val image: List<ImageResponse?>? = null,
        @field:JsonField("channel_code")
        val channelCode: String? = null,
        @field:JsonField("display_category1")
        val displayCategory1: List<String?>? = null,
        @field:JsonField("display_category2")
        val displayCategory2: List<String?>? = null,
        @field:JsonField("grade_code")
        val gradeCode: String? = null,
        @field:JsonField("adult_yn")
        val adultYn: String? = null,
        @field:JsonField("series_code")
        val seriesCode: String? = null,
        @field:JsonField("keywords1")
        val keywords1: List<String?>? = null,
        @field:JsonField("keywords2")
        val keywords2: List<String?>? = null,
        @field:JsonField("fan_yn")
        val fanYn: String? = null,
        @field:JsonField("enm_code")
        val enmCode: String? = null,
        @field:JsonField("pgm_home_url")
        val pgmHomeUrl: String? = null,
        @field:JsonField("pgm_home_m_url")
        val pgmHomeMUrl: String? = null,
        @field:JsonField("script")
        val script: String? = null,
        @field:JsonField("broad_state")
        val broadState: String? = null,
        @field:JsonField("broad_dt")
        val broadDt: String? = null,
        @field:JsonField("broad_end_dt")
        val broadEndDt: String? = null,
        @field:JsonField("broad_week")
        val broadWeek: String? = null,
        @field:JsonField("broad_hour")
        val broadHour: String? = null,
        @field:JsonField("broad_minu")
        val broadMinu: String? = null,
        @field:JsonField("sub_info_list")
        val subInfoList: List<String?>? = null,
        @field:JsonField("smr_program_code")
        val smrProgramCode: String? = null,
        @field:JsonField("quickup_yn")
        val quickupYn: String? = null,
        @field:JsonField("season_pgm_code")
        val seasonPgmCode: String? = null,
        @field:JsonField("season_pgm_no")
        val seasonPgmNo: String? = null,
        @field:JsonField("season_etc_vod_yn")
        val seasonEtcVodYn: String? = null,
        @field:JsonField("tving_original_yn")
        val tvingOriginalYn: String? = null,
        @field:JsonField("tving_exclusive_yn")
        val tvingExclusiveYn: String? = null,
        @field:JsonField("stream_meta_info")
        val streamMetaInfo: String? = null,
        @field:JsonField("episode_sort")
        val episodeSort: Int? = null,
        @field:JsonField("service_episode_count")
        val serviceEpisodeCount: Int? = null,
        @field:JsonField("free_episode_count")
        val freeEpisodeCount: Int? = null,
        @field:JsonField("free_yn")
        val freeYn: String? = null
    )

    // View counts, used twice on the top-level record as viewCount and programViewCount. hour, day
    // and week are Int, while total and the three noParse fields are Long, so only those four can
    // hold values above about 2.1 billion. The noParse keys are written in camelCase, while every
    // other key in this file uses snake_case. The key strings therefore cannot come from property
    // names by one uniform case conversion and must be kept exactly as written.
    data class ViewCountResponse(
        @field:JsonField("hour")
        val hour: Int? = null,
        @field:JsonField("day")
        val day: Int? = null,
        @field:JsonField("week")
        val week: Int? = null,
        @field:JsonField("total")
        val total: Long? = null,
        @field:JsonField("noParseHour")
        val noParseHour: Long? = null,
        @field:JsonField("noParseDay")
        val noParseDay: Long? = null,
        @field:JsonField("noParseWeek")
        val noParseWeek: Long? = null
    )
}
