/*
 * Describes the media info JSON reply as Gson-bound Kotlin data classes. The outer object holds
 * the result block, content metadata, stream and DRM fields, ad parameters, billing state and two
 * free-form string maps, each decoded into its own nested class. Gson fills properties by their
 * @SerializedName keys, so a property name can differ from its key, as when cutting_points becomes
 * adQuarters, and authGate is read from either authGate or auth_gate. Every constructor parameter
 * has a default, so Kotlin emits a no-argument constructor, and keys missing from the JSON keep
 * those defaults instead of Gson's zero values. The only custom step is Image.ListDeserializer,
 * and the only shared state is that deserializer's Gson instance.
 */
package com.ralromex.player.core.data.dto

import java.lang.reflect.Type
import unnamed.AudioPreferenceRequest
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive as JsonPrimitiveValue
import unnamed.RatingInfoResponse
import unnamed.ResultInfo
import com.google.gson.annotations.SerializedName
import com.google.gson.Strictness
import com.google.gson.reflect.TypeToken

/**
 * Decodes JSON like:
 *
 * ```JSON
 * <top-level>
 *  |- result
 *  |- content
 *  |- stream
 *  |- ad_proxy
 *  |- bill
 *  |- log
 *  `- auth_gate
 * ```
 */
internal data class MediaInfoResponse(
    @SerializedName("result")
    val result: ResultInfo = ResultInfo(),

    @SerializedName("content")
    val content: Content? = null,

    @SerializedName("stream")
    val stream: Stream? = null,

    @SerializedName("ad_proxy")
    val adInfo: AdInfo? = null,

    @SerializedName("bill")
    val bill: Bill? = null,

    @SerializedName("log")
    val logInfo: Map<String, String>? = null,

    @SerializedName(value = "authGate", alternate = ["auth_gate"])
    val authGate: Map<String, Map<String, String>>? = null,
) {
    /**
     * Ad request parameters from the ad_proxy object. Its properties are var, so callers can
     * change them after parsing, while Content and Stream expose val properties. Every field is
     * nullable with a null default, so a missing key and an explicit JSON null both give null.
     * String fields still accept JSON numbers or booleans, which Gson's string adapter turns into
     * text; for example "is_cc": true gives isCC "true".
     */
    internal data class AdInfo(
        @SerializedName("request_uri")
        var requestUri: String? = null,

        @SerializedName("policy_id")
        var policyId: String? = null,

        @SerializedName("cutting_points")
        var adQuarters: List<AdQuarter>? = null,

        @SerializedName("mcp_code")
        var mcpCode: String? = null,

        @SerializedName("scp_code")
        var scpCode: String? = null,

        @SerializedName("p_key")
        var pKey: String? = null,

        @SerializedName("content_type")
        var contentType: String? = null,

        @SerializedName("channel_code")
        var channelCode: String? = null,

        @SerializedName("program_code")
        var programCode: String? = null,

        @SerializedName("episode_code")
        var episodeCode: String? = null,

        @SerializedName("movie_code")
        var movieCode: String? = null,

        @SerializedName("clip_code")
        var clipCode: String? = null,

        @SerializedName("clip_type")
        var clipType: String? = null,

        @SerializedName("pip_channel_code")
        var pipChannelCode: String? = null,

        @SerializedName("pip_program_code")
        var pipProgramCode: String? = null,

        @SerializedName("pip_episode_code")
        var pipEpisodeCode: String? = null,

        @SerializedName("pip_movie_code")
        var pipMovieCode: String? = null,

        @SerializedName("pip_clip_code")
        var pipClipCode: String? = null,

        @SerializedName("mezzokey")
        var mezzoKey: String? = null,

        @SerializedName("adlink")
        var adParams: String? = null,

        @SerializedName("subpolicy_code")
        var subPolicyCode: String? = null,

        @SerializedName("dai_asset_id")
        var daiAssetId: String? = null,

        @SerializedName("is_cc")
        var isCC: String? = null,

        @SerializedName("naver_oauth_id")
        var naverOauthId: String? = null,

        @SerializedName("targeting")
        var targeting: Int? = null,

        @SerializedName("grade_code")
        var gradeCode: String? = null,

        @SerializedName("c_key")
        var cKey: String? = null,

        @SerializedName("display_ads")
        var displayAds: DisplayAds? = null,

        @SerializedName("content_seg")
        var contentSeg: String? = null,

        @SerializedName("user_seg")
        var userSeg: String? = null,

        @SerializedName("network_ad_volume")
        var networkAdVolume: Float? = null,
    ) {
        // One entry of the cutting_points array. Hours, minutes, seconds and duration are separate
        // nullable Ints, so {"minutes": 10} decodes with hours, seconds and duration as null
        // rather than 0, and any code that combines them has to handle those nulls.
        internal data class AdQuarter(
            @SerializedName("hours")
            var hours: Int? = null,

            @SerializedName("minutes")
            var minutes: Int? = null,

            @SerializedName("seconds")
            var seconds: Int? = null,

            @SerializedName("duration")
            var duration: Int? = null,
        )

        // Nested under display_ads. isCallAllowed is held as a String, not a Boolean, so callers
        // have to interpret its value.
        internal data class DisplayAds(
            @SerializedName("base_url")
            var baseUrl: String? = null,

            @SerializedName("inventory_code")
            var inventoryCode: String? = null,

            @SerializedName("is_call_allowed")
            var isCallAllowed: String? = null,
        )
    }

    /**
     * Billing state in which every value, including remain_day and remain_time, is a nullable
     * String. A JSON number such as "remain_day": 3 arrives as "3", so any arithmetic needs an
     * explicit conversion, and that conversion can fail.
     */
    internal data class Bill(
        @SerializedName("paid")
        var paid: String? = null,

        @SerializedName("package_id")
        var packageId: String? = null,

        @SerializedName("prod_id")
        var prodId: String? = null,

        @SerializedName("product_type")
        var productType: String? = null,

        @SerializedName("exp_date")
        var expDate: String? = null,

        @SerializedName("remain_day")
        var remainDay: String? = null,

        @SerializedName("remain_time")
        var remainTime: String? = null,

        @SerializedName("provide_flag")
        var provideFlag: String? = null,
    )

    /**
     * Content metadata that cannot change after parsing. Missing keys fall back to empty strings,
     * zeros or empty lists rather than null, but an explicit JSON null still gives null because
     * every property is nullable. endingCreditSec is the only numeric property with a default of
     * -1, so a missing ending_credit_sec can be told apart from an explicit 0. schedule and
     * nextSchedule reuse this same class, so a nested schedule object is decoded with the same
     * keys and defaults, to whatever depth the JSON nests.
     */
    internal data class Content(
        @SerializedName("code")
        val code: String? = "",

        @SerializedName("title")
        val contentTitle: String? = "",

        @SerializedName("display_title")
        val displayTitle: String? = "",

        @SerializedName("sch_id")
        val scheduleId: String? = "",

        @SerializedName("type")
        val contentType: String? = "",

        @SerializedName("vod_type")
        val vodType: String? = "",

        @SerializedName("last_view_time")
        val lastViewTime: Int? = 0,

        @SerializedName("preview_display_yn")
        val previewDisplayYn: String? = "",

        @SerializedName("downloadable_contents_yn")
        val downloadableContentsYn: String? = "",

        @SerializedName("channel")
        val channelName: String? = "",

        @SerializedName("channel_code")
        val channelCode: String? = "",

        @SerializedName("channel_type")
        val channelType: String? = "",

        @SerializedName("game_code")
        val sportsGameCode: String? = "",

        @SerializedName("frequency")
        val frequency: Int? = 0,

        @SerializedName("duration")
        val duration: Int? = 0,

        @SerializedName("skip_sec")
        val skipSec: Int? = 0,

        @SerializedName("opening_skip_start_sec")
        val openingSkipStartSec: Int? = 0,

        @SerializedName("opening_skip_end_sec")
        val openingSkipEndSec: Int? = 0,

        @SerializedName("story_skip_start_sec")
        val storySkipStartSec: Int? = 0,

        @SerializedName("story_skip_end_sec")
        val storySkipEndSec: Int? = 0,

        @SerializedName("ending_credit_sec")
        val endingCreditSec: Int? = -1,

        @SerializedName("cookies_cnt")
        val cookiesCnt: Int? = 0,

        @SerializedName("grade_code")
        val gradeCode: String? = "",

        @SerializedName("program_grade_code")
        val programGradeCode: String? = "",

        @SerializedName("director")
        val director: List<String>? = emptyList(),

        @SerializedName("actor")
        val actor: List<String>? = emptyList(),

        @SerializedName("script")
        val script: List<String>? = emptyList(),

        @SerializedName("keywords")
        val keywords: List<String>? = emptyList(),

        @SerializedName("synopsis")
        val synopsis: String? = "",

        @SerializedName("channel_image")
        val channelImage: List<Image>? = emptyList(),

        @SerializedName("episode_code")
        val episodeCode: String? = "",

        @SerializedName("episode_broad_dt")
        val episodeBroadDt: String? = "",

        @SerializedName("episode_title")
        val episodeTitle: String? = "",

        @SerializedName("episode_synopsis")
        val episodeSynopsis: String? = "",

        @SerializedName("episode_image")
        val episodeImage: List<Image>? = emptyList(),

        @SerializedName("clip_image")
        val clipImage: List<Image>? = emptyList(),

        @SerializedName("clip_content_type")
        val clipContentType: String? = "",

        @SerializedName("clip_content_image_url")
        val clipContentImageUrl: String? = "",

        @SerializedName("image")
        val image: List<Image>? = emptyList(),

        @SerializedName("broad_state")
        val broadState: String? = "",

        @SerializedName("broad_dt")
        val broadDate: String? = "",

        @SerializedName("broad_end_dt")
        val broadEndDate: String? = "",

        @SerializedName("broad_week")
        val broadWeek: String? = "",

        @SerializedName("broad_hour")
        val broadHour: String? = "",

        @SerializedName("broad_minu")
        val broadMin: String? = "",

        @SerializedName("product_year")
        val productYear: Int? = 0,

        @SerializedName("release_date")
        val releaseDate: Long? = 0,

        @SerializedName("episode_sort")
        val episodeSort: Int? = 0,

        @SerializedName("program_code")
        val programCode: String? = "",

        @SerializedName("schedule_date")
        val scheduleDate: Long? = 0,

        @SerializedName("schedule_start_time")
        val scheduleStartTime: Long? = 0,

        @SerializedName("schedule_end_time")
        val scheduleEndTime: Long? = 0,

        @SerializedName("schedule")
        val schedule: Content? = null,

        @SerializedName("next_schedule")
        val nextSchedule: Content? = null,

        @SerializedName("season_no")
        val seasonNo: String? = "",

        @SerializedName("season_code")
        val seasonCode: String? = "",

        @SerializedName("category_code")
        val categoryCode: String? = "",

        @SerializedName("category_name")
        val categoryName: String? = "",

        @SerializedName("channel_category_code")
        val channelCategoryCode: String? = "",

        @SerializedName("channel_category_name")
        val channelCategoryName: String? = "",

        @SerializedName("genre_code")
        val genreCode: String? = "",

        @SerializedName("genre_name")
        val genreName: String? = "",

        @SerializedName("hdr_type")
        val hdrType: String? = "",

        @SerializedName("audio_type")
        val audioType: String? = "",

        @SerializedName("billing_package_tag")
        val billingPackageTag: String? = "",

        @SerializedName("drm_yn")
        val drmYn: String? = "",

        @SerializedName("fan_yn")
        val fanYn: String? = "",

        @SerializedName("tving_exclusive_yn")
        val tvingExclusiveYn: String? = "",

        @SerializedName("tving_original_yn")
        val tvingOriginalYn: String? = "",

        @SerializedName("paramount_yn")
        val paramountYn: String? = "",

        @SerializedName("quickup_yn")
        val quickupYn: String? = "",

        @SerializedName("uhd_4k_yn")
        val uhd4kYn: String? = "",

        @SerializedName("subtitle_ver_yn")
        val subtitleVerYn: String? = "",

        @SerializedName("dub_ver_yn")
        val dubVerYn: String? = "",

        @SerializedName("event_yn")
        val eventYn: String? = "",

        @SerializedName("cine_same_yn")
        val cineSameYn: String? = "",

        @SerializedName("first_open_yn")
        val firstOpenYn: String? = "",

        @SerializedName("ko_cc_yn")
        val koCcYn: String? = "",

        @SerializedName("free_yn")
        val freeYn: String? = "",

        @SerializedName("time_shift_contents_yn")
        val timeShiftContentsYn: String? = "",

        @SerializedName("thumbs_down_yn")
        val thumbsDown: String? = "",

        @SerializedName("thumbs_up_yn")
        val thumbsUp: String? = "",

        @SerializedName("two_thumbs_up_yn")
        val twoThumbsUp: String? = "",

        @SerializedName("talk_created_yn")
        val talkAvailable: String? = "",

        @SerializedName("sale_status")
        val saleStatus: Long? = 0,

        @SerializedName("channel_logo_image")
        val channelLogoImage: String? = "",

        @SerializedName("episode_stillshot_image")
        val episodeStillshotImage: String? = "",

        @SerializedName("program_vertical_image")
        val programVerticalImage: String? = "",

        @SerializedName("program_horizontal_image")
        val programHorizontalImage: String? = "",

        @SerializedName("movie_vertical_image")
        val movieVerticalImage: String? = "",

        @SerializedName("movie_horizontal_image")
        val movieHorizontalImage: String? = "",

        @SerializedName("sports")
        val sports: Sports? = null,
    ) {

        // One image entry with non-null properties that default to "". The URL is the first
        // constructor parameter, and the list deserializer relies on that order when it calls
        // Image(json.asString).
        internal data class Image(
            @SerializedName("url")
            val imageUrl: String = "",

            @SerializedName("code")
            val imageCode: String = "",
        ) {
            /**
             * The Gson instance here is built once, when Image is initialised, and every
             * ListDeserializer call reuses it.
             */
            internal companion object {
                /**
                 * Only lenient strictness is set and no type adapters are registered. Adapters
                 * registered on the outer parser, including this deserializer if it is registered
                 * there, therefore play no part in decoding the list elements.
                 */
                val gson = GsonBuilder().setStrictness(Strictness.LENIENT).create()
            }

            /** A bare string becomes a single image; anything else is parsed as an image list. */
            internal class ListDeserializer : JsonDeserializer<List<Image>> {
                /**
                 * Produces the image list for one JSON value. A primitive is wrapped into a single
                 * Image, and any other value is passed to the companion Gson as List<Image>. The
                 * typeOfT and context arguments are ignored.
                 */
                override fun deserialize(
                    json: JsonElement?,
                    typeOfT: Type?,
                    context: JsonDeserializationContext?,
                ): List<Image>? {
                    // A Kotlin null returns null. A JSON null that reaches this method arrives as
                    // JsonNull, which is not a primitive, so it takes the list path below, where
                    // the list adapter reads the null token and also returns null.
                    if (json == null) {
                        return null
                    }
                    // Every primitive goes through asString, so numbers and booleans become text
                    // too. "image": "a.jpg" gives [Image(imageUrl = "a.jpg", imageCode = "")], and
                    // "image": 7 gives one image whose URL is "7".
                    if (json is JsonPrimitiveValue) {
                        return listOf(Image(json.asString))
                    }
                    // Builds the runtime type List<Image> by hand because a class literal cannot
                    // carry the element type. Without that element type, Gson would decode each
                    // element into a map instead of an Image.
                    val type = TypeToken.getParameterized(
                        List::class.java,
                        Image::class.java,
                    ).getType()
                    // TypeToken.get on a plain Type returns a wildcard token, so fromJson returns
                    // an untyped value that has to be cast. An array of objects gives a list of
                    // Images and an empty array gives an empty list. A JSON object in this
                    // position makes Gson throw a JsonSyntaxException.
                    @Suppress("UNCHECKED_CAST")
                    return gson.fromJson(json, TypeToken.get(type)) as List<Image>?
                }
            }
        }

        // Game details found under sports. Unlike the surrounding Content fields, every property
        // defaults to null, so a missing key stays null instead of becoming "". live_start_time is
        // read as a Long.
        internal data class Sports(
            @SerializedName("game_code")
            val gameCode: String? = null,

            @SerializedName("game_name")
            val gameName: String? = null,

            @SerializedName("home_code")
            val homeTeamCode: String? = null,

            @SerializedName("home_name")
            val homeTeamName: String? = null,

            @SerializedName("away_code")
            val awayTeamCode: String? = null,

            @SerializedName("away_name")
            val awayTeamName: String? = null,

            @SerializedName("stadium_full")
            val stadiumName: String? = null,

            @SerializedName("live_start_time")
            val gameStartTime: Long? = null,
        )
    }

    /**
     * Playback data for the stream. Most properties are non-null with "", 0 or empty-list
     * defaults, so missing keys never produce null; the object-valued ones (playback, vtt,
     * trailer, ratingInfo, preference) and the last two properties default to null. Stream.trailer
     * is a Trailer object while playback.trailer is a plain string, and the two are decoded
     * independently from different keys.
     */
    internal data class Stream(
        @SerializedName("type")
        val type: String = "",

        @SerializedName("expire_date")
        val expireDate: String = "",

        @SerializedName("file_size")
        val fileSize: Long = 0,

        @SerializedName("playback")
        val playback: StreamPlayback? = null,

        @SerializedName("drm_yn")
        val drmYn: String = "",

        @SerializedName("audio_mode_yn")
        val audioModeYn: String = "",

        @SerializedName("time_shift_yn")
        val timeShiftYn: String = "",

        @SerializedName("time_shift_time")
        val timeShiftTime: Long = 0,

        @SerializedName("vtt")
        val vtt: Vtt? = null,

        @SerializedName("conviva_yn")
        val convivaYn: String = "",

        @SerializedName("subtitles")
        val subtitles: List<Subtitle> = emptyList(),

        @SerializedName("subtitles_yn")
        val hasSubtitles: String = "",

        @SerializedName("audios_yn")
        val hasMultiAudios: String = "",

        @SerializedName("audio_code")
        val audioCode: String = "",

        @SerializedName("audio_lufs_yn")
        val audioLufsYn: String = "",

        @SerializedName("trailer_audio_lufs_yn")
        val trailerAudioLufsYn: String = "",

        @SerializedName("audios")
        val audios: List<Audio> = emptyList(),

        @SerializedName("audio_target_value")
        val audioTargetValue: Int = 0,

        @SerializedName("qualities")
        val qualities: List<Quality> = emptyList(),

        @SerializedName("max_resolution")
        val maxResolution: Int = 0,

        @SerializedName("trailer")
        val trailer: Trailer? = null,

        @SerializedName("rating_info")
        val ratingInfo: RatingInfoResponse? = null,

        @SerializedName("ingest_flag")
        val ingestFlag: String? = "",

        @SerializedName("preference")
        val preference: Preference? = null,

        @SerializedName("live_preview_duration")
        val livePreviewDuration: Int? = null,

        @SerializedName("original_audio_code")
        val originalAudioCode: String? = null,

        ) {
        // One audio track entry, used both in Stream.audios and in Trailer.audios. The three codes
        // are strings, while intglud, abspkv and lra are nullable Doubles, so a missing number
        // stays null and is not read as 0.0.
        internal data class Audio(
            @SerializedName("lang_cd")
            var langCd: String? = null,

            @SerializedName("country_cd")
            var countryCd: String? = null,

            @SerializedName("audio_type_cd")
            var audioTypeCd: String? = null,

            @SerializedName("trans_audio_type_cd")
            var transAudioTypeCd: String? = null,

            @SerializedName("ludmeta")
            var ludmeta: String? = null,

            @SerializedName("intglud")
            var intglud: Double? = null,

            @SerializedName("abspkv")
            var abspkv: Double? = null,

            @SerializedName("lra")
            var lra: Double? = null,
        )

        // DRM block found at playback.drm. license holds the structured license fields and
        // widevine is a separate plain string; either one can be null without the other.
        internal data class Drm(
            @SerializedName("license")
            var license: License? = null,

            @SerializedName("widevine")
            var widevine: String? = null,
        )

        // One entry of drm_license_data. It carries exactly one header name and one value in two
        // separate strings, which callers have to use together.
        internal data class DrmLicenseData(
            @SerializedName("drm_type")
            var drmType: String? = null,

            @SerializedName("drm_server_url")
            var drmServerUrl: String? = null,

            @SerializedName("drm_header_key")
            var drmHeaderKey: String? = null,

            @SerializedName("drm_header_value")
            var drmHeaderValue: String? = null,

            @SerializedName("drm_cert_url")
            var drmCertUrl: String? = null,
        )

        // Holds a single drm_license_server string, a drm_license_server_list and a list of
        // DrmLicenseData, each decoded independently. Any of them can be null while the others are
        // set, and choosing among them is left to callers.
        internal data class License(
            @SerializedName("drm_license_assertion")
            var drmLicenseAssertion: String? = null,

            @SerializedName("drm_license_server_list")
            var drmLicenseServerList: List<String>? = null,

            @SerializedName("drm_license_server")
            var drmLicenseServer: String? = null,

            @SerializedName("drm_license_data")
            var drmLicenseData: List<DrmLicenseData>? = null,
        )

        // Wraps the audio entry of the preference object and is null when that key is missing.
        internal data class Preference(
            @SerializedName("audio")
            val audio: AudioPreferenceRequest? = null,
        )

        // One selectable quality, with its JSON keys renamed: streamQuality fills quality, name
        // fills code, active fills isAvailable and restriction fills constraints. selected and
        // active stay strings rather than Booleans.
        internal data class Quality(
            @SerializedName("streamQuality")
            var quality: Int? = null,

            @SerializedName("name")
            var code: String? = null,

            @SerializedName("title")
            var title: String? = null,

            @SerializedName("selected")
            var isSelected: String? = null,

            @SerializedName("active")
            var isAvailable: String? = null,

            @SerializedName("restriction")
            var constraints: Constraints? = null,
        ) {
            // Height bounds taken from restriction. Either bound can be missing, and a missing
            // bound is null rather than 0.
            internal data class Constraints(
                @SerializedName("minHeight")
                var minHeight: Int? = null,

                @SerializedName("maxHeight")
                var maxHeight: Int? = null,
            )
        }

        // Playback sources: non_drm is a plain string, drm is the nested Drm object and trailer is
        // another string. Any of the three can be null.
        internal data class StreamPlayback(
            @SerializedName("non_drm")
            val nonDrm: String? = null,

            @SerializedName("drm")
            val drm: Drm? = null,

            @SerializedName("trailer")
            val trailer: String? = null,
        )

        // One subtitle track. lang_cd maps to lang and subtitle_type maps to type, and selected is
        // a string flag rather than a Boolean.
        internal data class Subtitle(
            @SerializedName("code")
            var code: String? = null,

            @SerializedName("name")
            var name: String? = null,

            @SerializedName("selected")
            var selected: String? = null,

            @SerializedName("url")
            var url: String? = null,

            @SerializedName("lang_cd")
            var lang: String? = null,

            @SerializedName("subtitle_type")
            var type: String? = null,
        )

        // Trailer data with its own url, audioLufsYn and audio list, decoded separately from the
        // stream's own audios and audioLufsYn.
        internal data class Trailer(
            @SerializedName("url")
            var url: String? = null,

            @SerializedName("audio_lufs_yn")
            var audioLufsYn: String? = null,

            @SerializedName("audios")
            var audios: List<Audio>? = null,
        )

        // Values from the vtt object, held as two nullable strings with a null default.
        internal data class Vtt(
            @SerializedName("vtt_path")
            var vttPath: String? = null,

            @SerializedName("vtt_img")
            var vttImg: String? = null,
        )
    }
}
