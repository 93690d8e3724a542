/*
 * Describes a media playback response as Gson-mapped Kotlin data classes: a result block, content
 * metadata, stream and DRM details, ad parameters, billing state and a string-to-string log map.
 * Gson fills these classes by reflection, matching JSON keys to properties through each
 * @SerializedName, and nested JSON objects become the nested classes of the same shape. Classes
 * whose constructor parameters all have defaults get a Kotlin no-argument constructor, so keys
 * missing from the JSON keep those defaults when Gson builds them through it. Image lists can
 * arrive as a bare string or as an array, and Image.ListDeserializer turns both into a list.
 */
package com.ralromex.player.core.data.dto

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.Strictness
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import unnamed.AudioPreferenceRequest as AudioPreference
import unnamed.RatingInfoResponse as RatingInfo
import unnamed.ResultInfo as ApiResult

/**
 * Top-level response. Every parameter has a default, so Kotlin emits a no-argument constructor: an
 * absent "result" key still yields an ApiResult built by its own no-argument constructor, and
 * absent sections stay null. An explicit JSON null still replaces a default, because Gson writes
 * the parsed value over what the constructor set. Callers must null-check content, stream, adInfo
 * and bill before use.
 */
data class MediaInfoDto(
    @SerializedName("result") val result: ApiResult = ApiResult(),
    @SerializedName("content") val content: Content? = null,
    @SerializedName("stream") val stream: Stream? = null,
    @SerializedName("ad_proxy") val adInfo: AdInfo? = null,
    @SerializedName("bill") val bill: Bill? = null,
    @SerializedName("log") val logInfo: Map<String, String>? = null,
) {
    data class Content(
        @SerializedName("code") val code: String? = "",
        @SerializedName("title") val contentTitle: String? = "",
        @SerializedName("display_title") val displayTitle: String? = "",
        @SerializedName("sch_id") val scheduleId: String? = "",
        @SerializedName("type") val contentType: String? = "",
        @SerializedName("vod_type") val vodType: String? = "",
        @SerializedName("last_view_time") val lastViewTime: Int? = 0,
        @SerializedName("preview_display_yn") val previewDisplayYn: String? = "",
        @SerializedName("downloadable_contents_yn") val downloadableContentsYn: String? = "",
        @SerializedName("channel") val channelName: String? = "",
        @SerializedName("channel_code") val channelCode: String? = "",
        @SerializedName("channel_type") val channelType: String? = "",
        @SerializedName("game_code") val sportsGameCode: String? = "",
        @SerializedName("frequency") val frequency: Int? = 0,
        @SerializedName("duration") val duration: Int? = 0,
        @SerializedName("skip_sec") val skipSec: Int? = 0,
        @SerializedName("opening_skip_start_sec") val openingSkipStartSec: Int? = 0,
        @SerializedName("opening_skip_end_sec") val openingSkipEndSec: Int? = 0,
        @SerializedName("story_skip_start_sec") val storySkipStartSec: Int? = 0,
        @SerializedName("story_skip_end_sec") val storySkipEndSec: Int? = 0,
        @SerializedName("ending_credit_sec") val endingCreditSec: Int? = -1,
        @SerializedName("cookies_cnt") val cookiesCnt: Int? = 0,
        @SerializedName("grade_code") val gradeCode: String? = "",
        @SerializedName("program_grade_code") val programGradeCode: String? = "",
        @SerializedName("director") val director: List<String>? = emptyList(),
        @SerializedName("actor") val actor: List<String>? = emptyList(),
        @SerializedName("script") val script: List<String>? = emptyList(),
        @SerializedName("keywords") val keywords: List<String>? = emptyList(),
        @SerializedName("synopsis") val synopsis: String? = "",
        @SerializedName("channel_image") val channelImage: List<Image>? = emptyList(),
        @SerializedName("episode_code") val episodeCode: String? = "",
        @SerializedName("episode_broad_dt") val episodeBroadDt: String? = "",
        @SerializedName("episode_title") val episodeTitle: String? = "",
        @SerializedName("episode_synopsis") val episodeSynopsis: String? = "",
        @SerializedName("episode_image") val episodeImage: List<Image>? = emptyList(),
        @SerializedName("clip_image") val clipImage: List<Image>? = emptyList(),
        @SerializedName("clip_content_type") val clipContentType: String? = "",
        @SerializedName("clip_content_image_url") val clipContentImageUrl: String? = "",
        @SerializedName("image") val image: List<Image>? = emptyList(),
        @SerializedName("broad_state") val broadState: String? = "",
        @SerializedName("broad_dt") val broadDate: String? = "",
        @SerializedName("broad_end_dt") val broadEndDate: String? = "",
        @SerializedName("broad_week") val broadWeek: String? = "",
        @SerializedName("broad_hour") val broadHour: String? = "",
        @SerializedName("broad_minu") val broadMin: String? = "",
        @SerializedName("product_year") val productYear: Int? = 0,
        @SerializedName("release_date") val releaseDate: Long? = 0L,
        @SerializedName("episode_sort") val episodeSort: Int? = 0,
        @SerializedName("program_code") val programCode: String? = "",
        @SerializedName("schedule_date") val scheduleDate: Long? = 0L,
        @SerializedName("schedule_start_time") val scheduleStartTime: Long? = 0L,
        @SerializedName("schedule_end_time") val scheduleEndTime: Long? = 0L,
        @SerializedName("schedule") val schedule: Content? = null,
        @SerializedName("next_schedule") val nextSchedule: Content? = null,
        @SerializedName("season_no") val seasonNo: String? = "",
        @SerializedName("season_code") val seasonCode: String? = "",
        @SerializedName("category_code") val categoryCode: String? = "",
        @SerializedName("category_name") val categoryName: String? = "",
        @SerializedName("channel_category_code") val channelCategoryCode: String? = "",
        @SerializedName("channel_category_name") val channelCategoryName: String? = "",
        @SerializedName("genre_code") val genreCode: String? = "",
        @SerializedName("genre_name") val genreName: String? = "",
        @SerializedName("hdr_type") val hdrType: String? = "",
        @SerializedName("audio_type") val audioType: String? = "",
        @SerializedName("billing_package_tag") val billingPackageTag: String? = "",
        @SerializedName("drm_yn") val drmYn: String? = "",
        @SerializedName("fan_yn") val fanYn: String? = "",
        @SerializedName("tving_exclusive_yn") val tvingExclusiveYn: String? = "",
        @SerializedName("tving_original_yn") val tvingOriginalYn: String? = "",
        @SerializedName("paramount_yn") val paramountYn: String? = "",
        @SerializedName("quickup_yn") val quickupYn: String? = "",
        @SerializedName("uhd_4k_yn") val uhd4kYn: String? = "",
        @SerializedName("subtitle_ver_yn") val subtitleVerYn: String? = "",
        @SerializedName("dub_ver_yn") val dubVerYn: String? = "",
        @SerializedName("event_yn") val eventYn: String? = "",
        @SerializedName("cine_same_yn") val cineSameYn: String? = "",
        @SerializedName("first_open_yn") val firstOpenYn: String? = "",
        @SerializedName("ko_cc_yn") val koCcYn: String? = "",
        @SerializedName("free_yn") val freeYn: String? = "",
        @SerializedName("time_shift_contents_yn") val timeShiftContentsYn: String? = "",
        @SerializedName("talk_created_yn") val talkAvailable: String? = "",
        @SerializedName("sale_status") val saleStatus: Long? = 0L,
        @SerializedName("channel_logo_image") val channelLogoImage: String? = "",
        @SerializedName("episode_stillshot_image") val episodeStillshotImage: String? = "",
        @SerializedName("program_vertical_image") val programVerticalImage: String? = "",
        @SerializedName("program_horizontal_image") val programHorizontalImage: String? = "",
        @SerializedName("movie_vertical_image") val movieVerticalImage: String? = "",
        @SerializedName("movie_horizontal_image") val movieHorizontalImage: String? = "",
    ) {
        // One image entry: imageUrl comes from "url" and imageCode from "code". Both are non-null
        // with "" defaults and a no-argument constructor, so an object lacking either key still
        // gives an empty string for it.
        data class Image(
            @SerializedName("url") val imageUrl: String = "",
            @SerializedName("code") val imageCode: String = "",
        ) {
            // Accepts either a single image URL string or a list of image objects
            class ListDeserializer : JsonDeserializer<List<Image>> {
                /**
                 * Converts one JSON element into a list of Image, covering payloads where the
                 * field holds a single URL string instead of an array. It takes effect only on a
                 * Gson where it is registered for the List<Image> type. typeOfT and context are
                 * never read.
                 */
                override fun deserialize(
                    json: JsonElement?,
                    typeOfT: Type?,
                    context: JsonDeserializationContext?
                ): List<Image>? {
                    // A null element yields a null list rather than an empty one, so callers still
                    // see null.
                    if (json == null) return null
                    // Any primitive, whether string, number or boolean, counts as a single image.
                    if (json.isJsonPrimitive) {
                        // Example: the string "poster.jpg" becomes a one-item list holding
                        // Image(imageUrl = "poster.jpg", imageCode = ""), and the number 42
                        // becomes imageUrl "42" because asString renders it as text.
                        return listOf(Image(imageUrl = json.asString))
                    }
                    // Builds the runtime type List<Image>. Passing the raw List class would lose
                    // the element type to erasure, and Gson would produce maps instead of Image
                    // objects.
                    val type = TypeToken.getParameterized(List::class.java, Image::class.java).type
                    // Arrays and other non-primitive elements go to the companion's Gson rather
                    // than to context. That Gson has no adapters registered, so it maps each array
                    // element onto Image by reflection and never calls back into this
                    // deserializer. A JSON object here, rather than an array, makes Gson throw
                    // JsonSyntaxException because it cannot be read as a list.
                    return gson.fromJson(json, type)
                }
            }

            /**
             * Holds one Gson, built when Image's companion is initialised and shared by every
             * ListDeserializer call. Gson instances can be reused across threads.
             */
            companion object {
                private val gson: Gson = GsonBuilder()
                    .setStrictness(Strictness.LENIENT)
                    .create()
            }
        }
    }

    /**
     * Playback parameters for the item. Unlike Content, most properties here are non-null with
     * defaults: "" for strings, 0 for numbers and empty lists, so an absent key keeps the default
     * set by the no-argument constructor. Nested objects (playback, vtt, trailer, ratingInfo,
     * preference) stay null when absent. hasSubtitles and hasMultiAudios are string flags beside
     * the subtitles and audios lists, and nothing here checks that the flags and lists agree.
     */
    data class Stream(
        @SerializedName("type") val type: String = "",
        @SerializedName("expire_date") val expireDate: String = "",
        @SerializedName("file_size") val fileSize: Long = 0L,
        @SerializedName("playback") val playback: StreamPlayback? = null,
        @SerializedName("drm_yn") val drmYn: String = "",
        @SerializedName("audio_mode_yn") val audioModeYn: String = "",
        @SerializedName("time_shift_yn") val timeShiftYn: String = "",
        @SerializedName("time_shift_time") val timeShiftTime: Long = 0L,
        @SerializedName("vtt") val vtt: Vtt? = null,
        @SerializedName("conviva_yn") val convivaYn: String = "",
        @SerializedName("subtitles") val subtitles: List<Subtitle> = emptyList(),
        @SerializedName("subtitles_yn") val hasSubtitles: String = "",
        @SerializedName("audios_yn") val hasMultiAudios: String = "",
        @SerializedName("audio_code") val audioCode: String = "",
        @SerializedName("audio_lufs_yn") val audioLufsYn: String = "",
        @SerializedName("trailer_audio_lufs_yn") val trailerAudioLufsYn: String = "",
        @SerializedName("audios") val audios: List<Audio> = emptyList(),
        @SerializedName("audio_target_value") val audioTargetValue: Int = 0,
        @SerializedName("qualities") val qualities: List<Quality> = emptyList(),
        @SerializedName("max_resolution") val maxResolution: Int = 0,
        @SerializedName("trailer") val trailer: Trailer? = null,
        @SerializedName("rating_info") val ratingInfo: RatingInfo? = null,
        @SerializedName("ingest_flag") val ingestFlag: String? = "",
        @SerializedName("preference") val preference: Preference? = null,
    ) {
        // Playable sources: nonDrm and trailer are plain strings, while drm is a nested object
        // carrying license data. All three default to null, so any of them may be missing.
        data class StreamPlayback(
            @SerializedName("non_drm") val nonDrm: String? = null,
            @SerializedName("drm") val drm: Drm? = null,
            @SerializedName("trailer") val trailer: String? = null
        )

        // Wraps the audio preference object found under the "audio" key; it is null when that key
        // is missing.
        data class Preference(@SerializedName("audio") val audio: AudioPreference? = null)

        // DRM details for playback. Neither parameter has a default, so Kotlin emits no
        // no-argument constructor and any defaults cannot come from Kotlin. Both properties are
        // nullable mutable vars, so any holder of the instance can change them after parsing.
        data class Drm(
            @SerializedName("license") var license: License?,
            @SerializedName("widevine") var widevine: String?
        )

        // One audio track's codes and measurements, with the three Double properties mapping JSON
        // numbers. Every property is nullable with no default. The same class also describes each
        // entry of Trailer.audios.
        data class Audio(
            @SerializedName("lang_cd") var langCd: String?,
            @SerializedName("country_cd") var countryCd: String?,
            @SerializedName("audio_type_cd") var audioTypeCd: String?,
            @SerializedName("trans_audio_type_cd") var transAudioTypeCd: String?,
            @SerializedName("ludmeta") var ludmeta: String?,
            @SerializedName("intglud") var intglud: Double?,
            @SerializedName("abspkv") var abspkv: Double?,
            @SerializedName("lra") var lra: Double?
        )

        // License details for DRM playback: a single drmLicenseServer string, a
        // drmLicenseServerList, an assertion string and a drmLicenseData list of per-type entries.
        // Nothing here decides which of these a player uses, and each may be present or null
        // independently.
        data class License(
            @SerializedName("drm_license_assertion") var drmLicenseAssertion: String?,
            @SerializedName("drm_license_server_list") var drmLicenseServerList: List<String>?,
            @SerializedName("drm_license_server") var drmLicenseServer: String?,
            @SerializedName("drm_license_data") var drmLicenseData: List<DrmLicenseData>?
        )

        // One license entry keyed by drmType, holding a server URL, a header key and value pair,
        // and a certificate URL. All fields are nullable strings.
        data class DrmLicenseData(
            @SerializedName("drm_type") var drmType: String?,
            @SerializedName("drm_server_url") var drmServerUrl: String?,
            @SerializedName("drm_header_key") var drmHeaderKey: String?,
            @SerializedName("drm_header_value") var drmHeaderValue: String?,
            @SerializedName("drm_cert_url") var drmCertUrl:  String?
        )

        // Holds the two paths from the "vtt" object, both nullable strings.
        data class Vtt(
            @SerializedName("vtt_path") var vttPath: String?,
            @SerializedName("vtt_img") var vttImg: String?,
        )

        // One subtitle track. selected stays a string flag rather than a Boolean, and lang and
        // type read the "lang_cd" and "subtitle_type" keys.
        data class Subtitle(
            @SerializedName("code") var code: String?,
            @SerializedName("name") var name: String?,
            @SerializedName("selected") var selected: String?,
            @SerializedName("url") var url: String?,
            @SerializedName("lang_cd") var lang: String?,
            @SerializedName("subtitle_type") var type: String?,
        )

        // Trailer source with its own loudness flag and an audio track list that reuses Audio.
        // Unlike Stream.audios, this list is nullable and has no empty default.
        data class Trailer(
            @SerializedName("url") var url: String?,
            @SerializedName("audio_lufs_yn") var audioLufsYn: String?,
            @SerializedName("audios") var audios: List<Audio>?
        )

        // One selectable quality. Its keys mix camelCase "streamQuality" with plain names such as
        // "name", which maps to code. "selected" and "active" become the string flags isSelected
        // and isAvailable. Only quality is numeric.
        data class Quality(
            @SerializedName("streamQuality") var quality: Int?,
            @SerializedName("name")var code: String?,
            @SerializedName("title") var title: String?,
            @SerializedName("selected") var isSelected: String?,
            @SerializedName("active") var isAvailable: String?,
            @SerializedName("restriction") var constraints: Constraints?
        ) {
            // Height bounds read from the "restriction" object. Either bound may be null when the
            // server omits it.
            data class Constraints(
                @SerializedName("minHeight") var minHeight: Int?,
                @SerializedName("maxHeight") var maxHeight: Int?
            )
        }
    }

    /**
     * Ad request parameters, kept as received. Keys and property names differ in places:
     * "cutting_points" becomes adQuarters, "adlink" becomes adParams and "mezzokey" becomes
     * mezzoKey, so search by the JSON key when tracing a field. No property has a default.
     * targeting is an Int and networkAdVolume a Float, and everything else is a nullable string or
     * nested object.
     */
    data class AdInfo(
        @SerializedName("request_uri") var requestUri: String?,
        @SerializedName("policy_id") var policyId: String?,
        @SerializedName("cutting_points") var adQuarters: List<AdQuarter>?,
        @SerializedName("mcp_code") var mcpCode: String?,
        @SerializedName("scp_code") var scpCode: String?,
        @SerializedName("p_key") var pKey: String?,
        @SerializedName("content_type") var contentType: String?,
        @SerializedName("channel_code") var channelCode: String?,
        @SerializedName("program_code") var programCode: String?,
        @SerializedName("episode_code") var episodeCode: String?,
        @SerializedName("movie_code") var movieCode: String?,
        @SerializedName("clip_code") var clipCode: String?,
        @SerializedName("clip_type") var clipType: String?,
        @SerializedName("pip_channel_code") var pipChannelCode: String?,
        @SerializedName("pip_program_code") var pipProgramCode: String?,
        @SerializedName("pip_episode_code") var pipEpisodeCode: String?,
        @SerializedName("pip_movie_code") var pipMovieCode: String?,
        @SerializedName("pip_clip_code") var pipClipCode: String?,
        @SerializedName("mezzokey") var mezzoKey: String?,
        @SerializedName("adlink") var adParams: String?,
        @SerializedName("subpolicy_code") var subPolicyCode: String?,
        @SerializedName("dai_asset_id") var daiAssetId: String?,
        @SerializedName("is_cc") var isCC: String?,
        @SerializedName("naver_oauth_id") var naverOauthId: String?,
        @SerializedName("targeting") var targeting: Int?,
        @SerializedName("grade_code") var gradeCode: String? ,
        @SerializedName("c_key") var cKey: String?,
        @SerializedName("display_ads") var displayAds: DisplayAds?,
        @SerializedName("content_seg") var contentSeg: String?,
        @SerializedName("user_seg") var userSeg: String?,
        @SerializedName("network_ad_volume") var networkAdVolume: Float?,
    ) {
        // One cut point split into hours, minutes and seconds plus a duration, each a nullable
        // Int. No combined offset is computed here. A caller combining hours 1, minutes 2 and
        // seconds 3 gets 3723 seconds, and must handle any part being null.
        data class AdQuarter(
            @SerializedName("hours") var hours: Int?,
            @SerializedName("minutes") var minutes: Int?,
            @SerializedName("seconds") var seconds: Int?,
            @SerializedName("duration") var duration: Int?
        )

        // Display ad settings. isCallAllowed is a string flag rather than a Boolean, so callers
        // compare its text.
        data class DisplayAds(
            @SerializedName("base_url") var baseUrl: String?,
            @SerializedName("inventory_code") var inventoryCode: String?,
            @SerializedName("is_call_allowed") var isCallAllowed: String?
        )
    }

    /**
     * Billing state for the item. Every value, including remainDay and remainTime, is kept as a
     * nullable string, so any arithmetic needs parsing first, and the caller must handle null or
     * non-numeric text.
     */
    data class Bill(
        @SerializedName("paid") var paid: String?,
        @SerializedName("package_id") var packageId: String?,
        @SerializedName("prod_id") var prodId: String?,
        @SerializedName("product_type") var productType: String?,
        @SerializedName("exp_date") var expDate: String?,
        @SerializedName("remain_day") var remainDay: String?,
        @SerializedName("remain_time") var remainTime: String?,
        @SerializedName("provide_flag") var provideFlag: String?
    )
}
