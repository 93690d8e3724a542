/*
 * Holds one episode record as read from JSON by Gson, with each field bound to its JSON key
 * through the SerializedName alias JsonField. Every field starts null, and a key absent from the
 * input leaves its field null. Ten fields can be read from outside but set only by the
 * deserializer. The rest are private and are reached only through equals, hashCode and toString.
 * Those three methods each walk the same field list in declaration order, so equal objects always
 * hash alike and print every field.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every property has a null default and there is no constructor argument, so an instance exists
 * before any field is set and Gson fills the fields afterward; code reading a public property must
 * handle null even for keys the server usually sends.
 */
class CommonEpisode {
    @JsonField("abr_flag")
    private var abrFlag: String? = null

    /**
     * Elements are typed Any?, so Gson builds them from the JSON shape using its default types,
     * such as maps, lists, strings, booleans or Double for numbers, and equality of two actor
     * lists depends on those generic structures matching.
     */
    @JsonField("actor")
    private var actor: List<Any?>? = null

    /**
     * Fields ending in Yn, like the flag fields here, stay as text rather than Boolean, so callers
     * compare string values and an unexpected value passes through unchanged.
     */
    @JsonField("adult_yn")
    private var adultYn: String? = null

    /**
     * This is an Int while broadcastDatetime beside it is a Long; a JSON number outside the Int
     * range here makes Gson fail the whole parse rather than truncate.
     */
    @JsonField("broadcast_date")
    var broadcastDate: Int? = null
        /**
         * The private setter keeps outside code from writing the value, while Gson still sets the
         * field by reflection.
         */
        private set

    @JsonField("broadcast_datetime")
    private var broadcastDatetime: Long? = null

    @JsonField("broadcast_day")
    private var broadcastDay: String? = null

    @JsonField("category1_code")
    private var category1Code: String? = null

    /**
     * Both category names bind to a nested LocalizedCategoryName object rather than a plain string, unlike the
     * code fields beside them.
     */
    @JsonField("category1_name")
    private var category1Name: LocalizedCategoryName? = null

    @JsonField("category2_code")
    private var category2Code: String? = null

    @JsonField("category2_name")
    private var category2Name: LocalizedCategoryName? = null

    @JsonField("code")
    var code: String? = null
        private set

    /**
     * Both display categories are Any?, so their content has no fixed shape here; a JSON object
     * lands as a map and a number as a Double.
     */
    @JsonField("display_category1")
    private var displayCategory1: Any? = null

    @JsonField("display_category2")
    private var displayCategory2: Any? = null

    @JsonField("download")
    private var download: Download? = null

    @JsonField("download_yn")
    private var downloadYn: String? = null

    @JsonField("drm_sale_type")
    private var drmSaleType: String? = null

    @JsonField("drm_yn")
    private var drmYn: String? = null

    @JsonField("duration")
    var duration: Int? = null
        private set

    @JsonField("enm_code")
    private var enmCode: String? = null

    @JsonField("etc")
    private var etc: CommonEtc? = null

    @JsonField("free_yn")
    var freeYn: String? = null
        private set

    @JsonField("frequency")
    var frequency: Int? = null
        private set

    @JsonField("grade_code")
    private var gradeCode: String? = null

    @JsonField("guest_watch_yn")
    private var guestWatchYn: String? = null

    @JsonField("hd_yn")
    private var hdYn: String? = null

    /**
     * List equality is positional, so the same images in a different order make two episodes
     * unequal.
     */
    @JsonField("image")
    var image: List<CommonImage>? = null
        private set

    @JsonField("keywords1")
    private var keywords1: List<String>? = null

    @JsonField("keywords2")
    private var keywords2: List<String>? = null

    @JsonField("mcp_code")
    private var mcpCode: String? = null

    @JsonField("mdrm_fair_filesize")
    private var mdrmFairFilesize: String? = null

    @JsonField("mdrm_fair_yn")
    private var mdrmFairYn: String? = null

    @JsonField("mdrm_multi_yn")
    private var mdrmMultiYn: String? = null

    @JsonField("mdrm_package_key")
    private var mdrmPackageKey: String? = null

    @JsonField("mdrm_play_filesize")
    private var mdrmPlayFilesize: String? = null

    @JsonField("mdrm_play_yn")
    private var mdrmPlayYn: String? = null

    /**
     * Unlike the fair and play file sizes, which are String?, this one is Any?, so a numeric JSON
     * value arrives as a Double and never equals a string holding the same digits.
     */
    @JsonField("mdrm_wide_filesize")
    private var mdrmWideFilesize: Any? = null

    @JsonField("mdrm_wide_yn")
    private var mdrmWideYn: String? = null

    @JsonField("mezzokey")
    private var mezzokey: String? = null

    @JsonField("name")
    var name: MovieName? = null
        private set

    @JsonField("display_title")
    var displayTitle: String? = null
        private set

    @JsonField("new_broadcast_yn")
    private var newBroadcastYn: String? = null

    @JsonField("pip_cliptype")
    var pipCliptype: String? = null
        private set

    @JsonField("pip_media_url")
    private var pipMediaUrl: String? = null

    @JsonField("price")
    private var price: CommonPrice? = null

    @JsonField("program_code")
    private var programCode: String? = null

    @JsonField("quality")
    private var quality: String? = null

    @JsonField("same_code")
    private var sameCode: String? = null

    @JsonField("scp_code")
    private var scpCode: String? = null

    @JsonField("skip_sec")
    private var skipSec: String? = null

    @JsonField("stream_meta_info")
    private var streamMetaInfo: String? = null

    @JsonField("synopsis")
    var synopsis: Synopsis? = null
        private set

    @JsonField("vtt_img")
    private var vttImg: String? = null

    @JsonField("vtt_path")
    private var vttPath: String? = null

    /**
     * Returns true on identity at once, otherwise checks the type and then compares fields in
     * declaration order, returning false at the first difference; != is null-safe, so two nulls
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // CommonEpisode is not open, so no subclass can make this type check asymmetric.
        if (other !is CommonEpisode) return false
        if (this.abrFlag != other.abrFlag) return false
        if (this.actor != other.actor) return false
        if (this.adultYn != other.adultYn) return false
        if (this.broadcastDate != other.broadcastDate) return false
        if (this.broadcastDatetime != other.broadcastDatetime) return false
        if (this.broadcastDay != other.broadcastDay) return false
        if (this.category1Code != other.category1Code) return false
        // Nested objects such as category names, download, etc, price, name and synopsis compare
        // through their own equals, which falls back to reference identity if their classes do not
        // override it.
        if (this.category1Name != other.category1Name) return false
        if (this.category2Code != other.category2Code) return false
        if (this.category2Name != other.category2Name) return false
        if (this.code != other.code) return false
        if (this.displayCategory1 != other.displayCategory1) return false
        if (this.displayCategory2 != other.displayCategory2) return false
        if (this.download != other.download) return false
        if (this.downloadYn != other.downloadYn) return false
        if (this.drmSaleType != other.drmSaleType) return false
        if (this.drmYn != other.drmYn) return false
        if (this.duration != other.duration) return false
        if (this.enmCode != other.enmCode) return false
        if (this.etc != other.etc) return false
        if (this.freeYn != other.freeYn) return false
        if (this.frequency != other.frequency) return false
        if (this.gradeCode != other.gradeCode) return false
        if (this.guestWatchYn != other.guestWatchYn) return false
        if (this.hdYn != other.hdYn) return false
        if (this.image != other.image) return false
        if (this.keywords1 != other.keywords1) return false
        if (this.keywords2 != other.keywords2) return false
        if (this.mcpCode != other.mcpCode) return false
        if (this.mdrmFairFilesize != other.mdrmFairFilesize) return false
        if (this.mdrmFairYn != other.mdrmFairYn) return false
        if (this.mdrmMultiYn != other.mdrmMultiYn) return false
        if (this.mdrmPackageKey != other.mdrmPackageKey) return false
        if (this.mdrmPlayFilesize != other.mdrmPlayFilesize) return false
        if (this.mdrmPlayYn != other.mdrmPlayYn) return false
        if (this.mdrmWideFilesize != other.mdrmWideFilesize) return false
        if (this.mdrmWideYn != other.mdrmWideYn) return false
        if (this.mezzokey != other.mezzokey) return false
        if (this.name != other.name) return false
        if (this.displayTitle != other.displayTitle) return false
        if (this.newBroadcastYn != other.newBroadcastYn) return false
        if (this.pipCliptype != other.pipCliptype) return false
        if (this.pipMediaUrl != other.pipMediaUrl) return false
        if (this.price != other.price) return false
        if (this.programCode != other.programCode) return false
        if (this.quality != other.quality) return false
        if (this.sameCode != other.sameCode) return false
        if (this.scpCode != other.scpCode) return false
        if (this.skipSec != other.skipSec) return false
        if (this.streamMetaInfo != other.streamMetaInfo) return false
        if (this.synopsis != other.synopsis) return false
        if (this.vttImg != other.vttImg) return false
        if (this.vttPath != other.vttPath) return false
        // A field added to the class must also be added here, in hashCode and in toString, or
        // equal objects could differ in hash or print incompletely.
        return true
    }

    /**
     * Builds a polynomial hash over the same fields equals checks, each step multiplying the
     * running value by 31 and adding the next field's hash, with null adding 0. For example, if
     * only abrFlag and actor were set with hashes 2 and 5, the result after those two steps would
     * be 2 * 31 + 5 = 67, and each later null field just multiplies it by 31 again.
     */
    override fun hashCode(): Int {
        // The first field seeds the result directly, so an object with every field null hashes to
        // 0.
        var result = if (abrFlag != null) abrFlag.hashCode() else 0
        result = result * 31 + (if (actor != null) actor.hashCode() else 0)
        result = result * 31 + (if (adultYn != null) adultYn.hashCode() else 0)
        result = result * 31 + (if (broadcastDate != null) broadcastDate.hashCode() else 0)
        result = result * 31 + (if (broadcastDatetime != null) broadcastDatetime.hashCode() else 0)
        result = result * 31 + (if (broadcastDay != null) broadcastDay.hashCode() else 0)
        result = result * 31 + (if (category1Code != null) category1Code.hashCode() else 0)
        result = result * 31 + (if (category1Name != null) category1Name.hashCode() else 0)
        result = result * 31 + (if (category2Code != null) category2Code.hashCode() else 0)
        result = result * 31 + (if (category2Name != null) category2Name.hashCode() else 0)
        result = result * 31 + (if (code != null) code.hashCode() else 0)
        result = result * 31 + (if (displayCategory1 != null) displayCategory1.hashCode() else 0)
        result = result * 31 + (if (displayCategory2 != null) displayCategory2.hashCode() else 0)
        result = result * 31 + (if (download != null) download.hashCode() else 0)
        result = result * 31 + (if (downloadYn != null) downloadYn.hashCode() else 0)
        result = result * 31 + (if (drmSaleType != null) drmSaleType.hashCode() else 0)
        result = result * 31 + (if (drmYn != null) drmYn.hashCode() else 0)
        result = result * 31 + (if (duration != null) duration.hashCode() else 0)
        result = result * 31 + (if (enmCode != null) enmCode.hashCode() else 0)
        result = result * 31 + (if (etc != null) etc.hashCode() else 0)
        result = result * 31 + (if (freeYn != null) freeYn.hashCode() else 0)
        result = result * 31 + (if (frequency != null) frequency.hashCode() else 0)
        result = result * 31 + (if (gradeCode != null) gradeCode.hashCode() else 0)
        result = result * 31 + (if (guestWatchYn != null) guestWatchYn.hashCode() else 0)
        result = result * 31 + (if (hdYn != null) hdYn.hashCode() else 0)
        result = result * 31 + (if (image != null) image.hashCode() else 0)
        result = result * 31 + (if (keywords1 != null) keywords1.hashCode() else 0)
        result = result * 31 + (if (keywords2 != null) keywords2.hashCode() else 0)
        result = result * 31 + (if (mcpCode != null) mcpCode.hashCode() else 0)
        result = result * 31 + (if (mdrmFairFilesize != null) mdrmFairFilesize.hashCode() else 0)
        result = result * 31 + (if (mdrmFairYn != null) mdrmFairYn.hashCode() else 0)
        result = result * 31 + (if (mdrmMultiYn != null) mdrmMultiYn.hashCode() else 0)
        result = result * 31 + (if (mdrmPackageKey != null) mdrmPackageKey.hashCode() else 0)
        result = result * 31 + (if (mdrmPlayFilesize != null) mdrmPlayFilesize.hashCode() else 0)
        result = result * 31 + (if (mdrmPlayYn != null) mdrmPlayYn.hashCode() else 0)
        result = result * 31 + (if (mdrmWideFilesize != null) mdrmWideFilesize.hashCode() else 0)
        result = result * 31 + (if (mdrmWideYn != null) mdrmWideYn.hashCode() else 0)
        result = result * 31 + (if (mezzokey != null) mezzokey.hashCode() else 0)
        result = result * 31 + (if (name != null) name.hashCode() else 0)
        result = result * 31 + (if (displayTitle != null) displayTitle.hashCode() else 0)
        result = result * 31 + (if (newBroadcastYn != null) newBroadcastYn.hashCode() else 0)
        result = result * 31 + (if (pipCliptype != null) pipCliptype.hashCode() else 0)
        result = result * 31 + (if (pipMediaUrl != null) pipMediaUrl.hashCode() else 0)
        result = result * 31 + (if (price != null) price.hashCode() else 0)
        result = result * 31 + (if (programCode != null) programCode.hashCode() else 0)
        result = result * 31 + (if (quality != null) quality.hashCode() else 0)
        result = result * 31 + (if (sameCode != null) sameCode.hashCode() else 0)
        result = result * 31 + (if (scpCode != null) scpCode.hashCode() else 0)
        result = result * 31 + (if (skipSec != null) skipSec.hashCode() else 0)
        result = result * 31 + (if (streamMetaInfo != null) streamMetaInfo.hashCode() else 0)
        result = result * 31 + (if (synopsis != null) synopsis.hashCode() else 0)
        result = result * 31 + (if (vttImg != null) vttImg.hashCode() else 0)
        // Int arithmetic wraps on overflow, so after many fields the result can be negative, which
        // is still a valid hash.
        result = result * 31 + (if (vttPath != null) vttPath.hashCode() else 0)
        return result
    }

    /**
     * Prints every field, private ones included, in declaration order; a null field prints as the
     * text null, and nested objects print through their own toString.
     */
    override fun toString(): String {
        return "CommonEpisode(" +
                "abrFlag=" + abrFlag + ", " +
                "actor=" + actor + ", " +
                "adultYn=" + adultYn + ", " +
                "broadcastDate=" + broadcastDate + ", " +
                "broadcastDatetime=" + broadcastDatetime + ", " +
                "broadcastDay=" + broadcastDay + ", " +
                "category1Code=" + category1Code + ", " +
                "category1Name=" + category1Name + ", " +
                "category2Code=" + category2Code + ", " +
                "category2Name=" + category2Name + ", " +
                "code=" + code + ", " +
                "displayCategory1=" + displayCategory1 + ", " +
                "displayCategory2=" + displayCategory2 + ", " +
                "download=" + download + ", " +
                "downloadYn=" + downloadYn + ", " +
                "drmSaleType=" + drmSaleType + ", " +
                "drmYn=" + drmYn + ", " +
                "duration=" + duration + ", " +
                "enmCode=" + enmCode + ", " +
                "etc=" + etc + ", " +
                "freeYn=" + freeYn + ", " +
                "frequency=" + frequency + ", " +
                "gradeCode=" + gradeCode + ", " +
                "guestWatchYn=" + guestWatchYn + ", " +
                "hdYn=" + hdYn + ", " +
                "image=" + image + ", " +
                "keywords1=" + keywords1 + ", " +
                "keywords2=" + keywords2 + ", " +
                "mcpCode=" + mcpCode + ", " +
                "mdrmFairFilesize=" + mdrmFairFilesize + ", " +
                "mdrmFairYn=" + mdrmFairYn + ", " +
                "mdrmMultiYn=" + mdrmMultiYn + ", " +
                "mdrmPackageKey=" + mdrmPackageKey + ", " +
                "mdrmPlayFilesize=" + mdrmPlayFilesize + ", " +
                "mdrmPlayYn=" + mdrmPlayYn + ", " +
                "mdrmWideFilesize=" + mdrmWideFilesize + ", " +
                "mdrmWideYn=" + mdrmWideYn + ", " +
                "mezzokey=" + mezzokey + ", " +
                "name=" + name + ", " +
                "displayTitle=" + displayTitle + ", " +
                "newBroadcastYn=" + newBroadcastYn + ", " +
                "pipCliptype=" + pipCliptype + ", " +
                "pipMediaUrl=" + pipMediaUrl + ", " +
                "price=" + price + ", " +
                "programCode=" + programCode + ", " +
                "quality=" + quality + ", " +
                "sameCode=" + sameCode + ", " +
                "scpCode=" + scpCode + ", " +
                "skipSec=" + skipSec + ", " +
                "streamMetaInfo=" + streamMetaInfo + ", " +
                "synopsis=" + synopsis + ", " +
                "vttImg=" + vttImg + ", " +
                "vttPath=" + vttPath + ")"
    }
}
