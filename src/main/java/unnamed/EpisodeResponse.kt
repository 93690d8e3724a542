/*
 * Holds one episode record as a set of nullable read-only fields, each tagged with a g6d
 * annotation carrying a snake_case key, and turns a few of them into an EpisodeModel.
 * toEpisodeModel passes name, duration, images, code, frequency and broadcastDate to EpisodeModel
 * by position, converting name and every image through their own toModel calls. equals, hashCode
 * and toString each walk all declared fields in declaration order, so value equality covers the
 * whole record, not just the fields the model uses. Adding or removing a field therefore means
 * changing the declaration and all three of those methods together.
 */
package unnamed

/**
 * A plain class with no constructor parameters, so the initializers below are its only defaults,
 * and equality, hashing and text form are written out by hand.
 */
class EpisodeResponse {
    /**
     * Some String fields default to null and others to "" or "N"; equals treats null and "" as
     * different values, although both add 0 to hashCode.
     */
    @g6d("id") private val id: String? = null
    @g6d("content_type") private val contentType: String? = ""
    /**
     * Int? defaulting to 0, while broadcastDatetime is a Long? defaulting to null; only this one
     * reaches EpisodeModel.
     */
    @g6d("broadcast_date") private val broadcastDate: Int?=0
    @g6d("broadcast_day") private val broadcastDay: String? = null
    @g6d("code") private val code: String? = ""
    @g6d("duration") private val duration: Int?=0
    @g6d("frequency") private val frequency: Int?=0
    /**
     * Converted with toModel in toEpisodeModel; when null, the model gets null rather than a
     * default text.
     */
    @g6d("name") private val name: LocalizedText2? = null
    /**
     * Not passed to EpisodeModel, like most fields here; it only takes part in equals, hashCode
     * and toString.
     */
    @g6d("synopsis") private val synopsis: LocalizedText2? = null
    /**
     * Defaults to an empty list, which maps to an empty list of image models; an explicit null
     * stays null because of the safe call in toEpisodeModel.
     */
    @g6d("image") private val images: List<ProgramImage>?= emptyList()
    @g6d("grade_code") private val gradeCode: String? = ""
    /**
     * A plain String; no method here reads its value, and String comparison is case-sensitive, so
     * "n" and "N" differ in equals.
     */
    @g6d("adult_yn") private val adultYn: String? = "N"
    @g6d("download") private val download: DownloadInfo2? = null
    @g6d("download_yn") private val downloadYn: String? = "N"
    @g6d("free_yn") private val freeYn: String? = "N"
    @g6d("keywords1") private val keywords1: List<String>?= emptyList()
    @g6d("keywords2") private val keywords2: List<String>?= emptyList()
    @g6d("mcp_code") private val mcpCode: String? = null
    @g6d("price") private val price: PriceResponse? = null
    @g6d("program_code") private val programCode: String? = null
    @g6d("quality") private val quality: String? = null
    @g6d("scp_code") private val scpCode: String? = null
    @g6d("broadcast_datetime") private val broadcastDatetime: Long?= null
    @g6d("same_code") private val sameCode: String? = null
    @g6d("drm_yn") private val drmYn: String? = "N"
    @g6d("drm_sale_type") private val drmSaleType: String? = null
    @g6d("enm_code") private val enmCode: String? = null
    @g6d("pip_media_url") private val pipMediaUrl: String? = null
    @g6d("mezzokey") private val mezzokey: String? = null
    /**
     * Typed Any?, so equality and hashing for this field depend on the runtime object it holds:
     * lists and maps compare by content, plain objects by identity unless their class overrides
     * equals.
     */
    @g6d("etc") private val etc: Any? = null
    @g6d("mdrm_multi_yn") private val mdrmMultiYn: String? = "N"
    @g6d("mdrm_fair_yn") private val mdrmFairYn: String? = "N"
    @g6d("mdrm_fair_filesize") private val mdrmFairFilesize: String? = null
    @g6d("mdrm_play_yn") private val mdrmPlayYn: String? = "N"
    @g6d("mdrm_play_filesize") private val mdrmPlayFilesize: String? = null
    @g6d("mdrm_wide_yn") private val mdrmWideYn: String? = "N"
    @g6d("mdrm_wide_filesize") private val mdrmWideFilesize: String? = null
    @g6d("mdrm_package_key") private val mdrmPackageKey: String? = ""
    @g6d("pip_cliptype") private val pipCliptype: String? = null
    @g6d("stream_meta_info") private val streamMetaInfo: String? = null
    /**
     * Kept as a String, while the second counts from ending_credit_sec onward are Int? defaulting
     * to 0.
     */
    @g6d("skip_sec") private val skipSec: String? = null
    @g6d("abr_flag") private val abrFlag: String? = "N"
    @g6d("fan_yn") private val fanYn: String? = "N"
    /**
     * Like etc, typed Any?, so its equality and hash come from whatever runtime object it holds.
     */
    @g6d("kids") private val kids: Any? = null
    @g6d("audio_type") private val audioType: String? = ""
    @g6d("hdr_type") private val hdrType: String? = ""
    @g6d("vtt_path") private val vttPath: String? = null
    @g6d("vtt_img") private val vttImg: String? = null
    @g6d("preview_display_yn") private val previewDisplayYn: String? = "N"
    @g6d("legacy_yn") private val legacyYn: String? = "N"
    /**
     * These counts default to 0, so a default and an explicit 0 look the same; nothing in this
     * class checks that a start value precedes its end value.
     */
    @g6d("ending_credit_sec") private val endingCreditSec: Int?=0
    @g6d("opening_skip_start_sec") private val openingSkipStartSec: Int?=0
    @g6d("opening_skip_end_sec") private val openingSkipEndSec: Int?=0
    @g6d("story_skip_start_sec") private val storySkipStartSec: Int?=0
    @g6d("story_skip_end_sec") private val storySkipEndSec: Int?=0
    @g6d("cookies_cnt") private val cookiesCnt: Int?=0
    @g6d("apple_yn") private val appleYn: String? = "N"
    @g6d("new_broadcast_yn") private val newBroadcastYn: String? = "N"
    @g6d("paramount_yn") private val paramountYn: String? = "N"
    @g6d("ko_cc_yn") private val koCcYn: String? = "N"
    @g6d("uhd_4k_yn") private val uhd4kYn: String? = "N"

    /**
     * Builds the model from six fields in a fixed positional order that must match EpisodeModel's
     * parameters. episodeIndex and imageReferenceInvoker are used only for images, and every image
     * receives the same pair. map keeps list order, so three images yield three image models in
     * the same order, an empty list yields an empty list, and null yields null. duration,
     * frequency and broadcastDate pass through unchanged, null included.
     */
    fun toEpisodeModel(episodeIndex: Int, imageReferenceInvoker: ReferenceInvoker2): EpisodeModel =
        EpisodeModel(
            name?.toModel(),
            duration,
            images?.map { programImage ->
                programImage.toModel(episodeIndex, imageReferenceInvoker)
            },
            code,
            frequency,
            broadcastDate
        )

    /**
     * Compares every field with ==, which is null-safe: two nulls match, null against a value does
     * not. List fields match when they hold equal elements in the same order. Returns false at the
     * first differing field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check rejects null and other types; since the class is not open, it admits only
        // EpisodeResponse itself, which keeps the comparison symmetric.
        if (other !is EpisodeResponse) return false

        if (id != other.id) return false
        if (contentType != other.contentType) return false
        if (broadcastDate != other.broadcastDate) return false
        if (broadcastDay != other.broadcastDay) return false
        if (code != other.code) return false
        if (duration != other.duration) return false
        if (frequency != other.frequency) return false
        if (name != other.name) return false
        if (synopsis != other.synopsis) return false
        if (images != other.images) return false
        if (gradeCode != other.gradeCode) return false
        if (adultYn != other.adultYn) return false
        if (download != other.download) return false
        if (downloadYn != other.downloadYn) return false
        if (freeYn != other.freeYn) return false
        if (keywords1 != other.keywords1) return false
        if (keywords2 != other.keywords2) return false
        if (mcpCode != other.mcpCode) return false
        if (price != other.price) return false
        if (programCode != other.programCode) return false
        if (quality != other.quality) return false
        if (scpCode != other.scpCode) return false
        if (broadcastDatetime != other.broadcastDatetime) return false
        if (sameCode != other.sameCode) return false
        if (drmYn != other.drmYn) return false
        if (drmSaleType != other.drmSaleType) return false
        if (enmCode != other.enmCode) return false
        if (pipMediaUrl != other.pipMediaUrl) return false
        if (mezzokey != other.mezzokey) return false
        if (etc != other.etc) return false
        if (mdrmMultiYn != other.mdrmMultiYn) return false
        if (mdrmFairYn != other.mdrmFairYn) return false
        if (mdrmFairFilesize != other.mdrmFairFilesize) return false
        if (mdrmPlayYn != other.mdrmPlayYn) return false
        if (mdrmPlayFilesize != other.mdrmPlayFilesize) return false
        if (mdrmWideYn != other.mdrmWideYn) return false
        if (mdrmWideFilesize != other.mdrmWideFilesize) return false
        if (mdrmPackageKey != other.mdrmPackageKey) return false
        if (pipCliptype != other.pipCliptype) return false
        if (streamMetaInfo != other.streamMetaInfo) return false
        if (skipSec != other.skipSec) return false
        if (abrFlag != other.abrFlag) return false
        if (fanYn != other.fanYn) return false
        if (kids != other.kids) return false
        if (audioType != other.audioType) return false
        if (hdrType != other.hdrType) return false
        if (vttPath != other.vttPath) return false
        if (vttImg != other.vttImg) return false
        if (previewDisplayYn != other.previewDisplayYn) return false
        if (legacyYn != other.legacyYn) return false
        if (endingCreditSec != other.endingCreditSec) return false
        if (openingSkipStartSec != other.openingSkipStartSec) return false
        if (openingSkipEndSec != other.openingSkipEndSec) return false
        if (storySkipStartSec != other.storySkipStartSec) return false
        if (storySkipEndSec != other.storySkipEndSec) return false
        if (cookiesCnt != other.cookiesCnt) return false
        if (appleYn != other.appleYn) return false
        if (newBroadcastYn != other.newBroadcastYn) return false
        if (paramountYn != other.paramountYn) return false
        if (koCcYn != other.koCcYn) return false
        if (uhd4kYn != other.uhd4kYn) return false

        return true
    }

    /**
     * Folds each field's hash into result with the multiplier 31, in the same order as equals,
     * counting null as 0, so equal instances hash equally; Int overflow wraps silently. Example:
     * with id null, contentType "" and broadcastDate 5, the first three steps give 0, 0 and 5,
     * since "" hashes to 0 and an Int hashes to its own value.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + (broadcastDate?.hashCode() ?: 0)
        result = 31 * result + (broadcastDay?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (frequency?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (synopsis?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + (gradeCode?.hashCode() ?: 0)
        result = 31 * result + (adultYn?.hashCode() ?: 0)
        result = 31 * result + (download?.hashCode() ?: 0)
        result = 31 * result + (downloadYn?.hashCode() ?: 0)
        result = 31 * result + (freeYn?.hashCode() ?: 0)
        result = 31 * result + (keywords1?.hashCode() ?: 0)
        result = 31 * result + (keywords2?.hashCode() ?: 0)
        result = 31 * result + (mcpCode?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (programCode?.hashCode() ?: 0)
        result = 31 * result + (quality?.hashCode() ?: 0)
        result = 31 * result + (scpCode?.hashCode() ?: 0)
        result = 31 * result + (broadcastDatetime?.hashCode() ?: 0)
        result = 31 * result + (sameCode?.hashCode() ?: 0)
        result = 31 * result + (drmYn?.hashCode() ?: 0)
        result = 31 * result + (drmSaleType?.hashCode() ?: 0)
        result = 31 * result + (enmCode?.hashCode() ?: 0)
        result = 31 * result + (pipMediaUrl?.hashCode() ?: 0)
        result = 31 * result + (mezzokey?.hashCode() ?: 0)
        result = 31 * result + (etc?.hashCode() ?: 0)
        result = 31 * result + (mdrmMultiYn?.hashCode() ?: 0)
        result = 31 * result + (mdrmFairYn?.hashCode() ?: 0)
        result = 31 * result + (mdrmFairFilesize?.hashCode() ?: 0)
        result = 31 * result + (mdrmPlayYn?.hashCode() ?: 0)
        result = 31 * result + (mdrmPlayFilesize?.hashCode() ?: 0)
        result = 31 * result + (mdrmWideYn?.hashCode() ?: 0)
        result = 31 * result + (mdrmWideFilesize?.hashCode() ?: 0)
        result = 31 * result + (mdrmPackageKey?.hashCode() ?: 0)
        result = 31 * result + (pipCliptype?.hashCode() ?: 0)
        result = 31 * result + (streamMetaInfo?.hashCode() ?: 0)
        result = 31 * result + (skipSec?.hashCode() ?: 0)
        result = 31 * result + (abrFlag?.hashCode() ?: 0)
        result = 31 * result + (fanYn?.hashCode() ?: 0)
        result = 31 * result + (kids?.hashCode() ?: 0)
        result = 31 * result + (audioType?.hashCode() ?: 0)
        result = 31 * result + (hdrType?.hashCode() ?: 0)
        result = 31 * result + (vttPath?.hashCode() ?: 0)
        result = 31 * result + (vttImg?.hashCode() ?: 0)
        result = 31 * result + (previewDisplayYn?.hashCode() ?: 0)
        result = 31 * result + (legacyYn?.hashCode() ?: 0)
        result = 31 * result + (endingCreditSec?.hashCode() ?: 0)
        result = 31 * result + (openingSkipStartSec?.hashCode() ?: 0)
        result = 31 * result + (openingSkipEndSec?.hashCode() ?: 0)
        result = 31 * result + (storySkipStartSec?.hashCode() ?: 0)
        result = 31 * result + (storySkipEndSec?.hashCode() ?: 0)
        result = 31 * result + (cookiesCnt?.hashCode() ?: 0)
        result = 31 * result + (appleYn?.hashCode() ?: 0)
        result = 31 * result + (newBroadcastYn?.hashCode() ?: 0)
        result = 31 * result + (paramountYn?.hashCode() ?: 0)
        result = 31 * result + (koCcYn?.hashCode() ?: 0)
        result = 31 * result + (uhd4kYn?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field as name=value in declaration order; nulls print as null, empty strings
     * print nothing after the equals sign, and nested objects and lists use their own toString.
     */
    override fun toString(): String = "EpisodeResponse(id=$id, contentType=$contentType, broadcastDate=$broadcastDate, broadcastDay=$broadcastDay, code=$code, duration=$duration, frequency=$frequency, name=$name, synopsis=$synopsis, images=$images, gradeCode=$gradeCode, adultYn=$adultYn, download=$download, downloadYn=$downloadYn, freeYn=$freeYn, keywords1=$keywords1, keywords2=$keywords2, mcpCode=$mcpCode, price=$price, programCode=$programCode, quality=$quality, scpCode=$scpCode, broadcastDatetime=$broadcastDatetime, sameCode=$sameCode, drmYn=$drmYn, drmSaleType=$drmSaleType, enmCode=$enmCode, pipMediaUrl=$pipMediaUrl, mezzokey=$mezzokey, etc=$etc, mdrmMultiYn=$mdrmMultiYn, mdrmFairYn=$mdrmFairYn, mdrmFairFilesize=$mdrmFairFilesize, mdrmPlayYn=$mdrmPlayYn, mdrmPlayFilesize=$mdrmPlayFilesize, mdrmWideYn=$mdrmWideYn, mdrmWideFilesize=$mdrmWideFilesize, mdrmPackageKey=$mdrmPackageKey, pipCliptype=$pipCliptype, streamMetaInfo=$streamMetaInfo, skipSec=$skipSec, abrFlag=$abrFlag, fanYn=$fanYn, kids=$kids, audioType=$audioType, hdrType=$hdrType, vttPath=$vttPath, vttImg=$vttImg, previewDisplayYn=$previewDisplayYn, legacyYn=$legacyYn, endingCreditSec=$endingCreditSec, openingSkipStartSec=$openingSkipStartSec, openingSkipEndSec=$openingSkipEndSec, storySkipStartSec=$storySkipStartSec, storySkipEndSec=$storySkipEndSec, cookiesCnt=$cookiesCnt, appleYn=$appleYn, newBroadcastYn=$newBroadcastYn, paramountYn=$paramountYn, koCcYn=$koCcYn, uhd4kYn=$uhd4kYn)"
}
