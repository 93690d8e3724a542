/*
 * Holds one content item as Gson reads it from a JSON response and converts it into domain
 * objects. Every field is private, and each is either nullable or has a default. Callers read a
 * few raw values through the getters. For a full TvingContent they call toRecord. For a LiveVo
 * they call toContentModel, which turns missing values into empty strings, zeros or defaults and
 * lets the caller choose the image URL. equals, hashCode and toString cover the same fields, so
 * two responses built from identical JSON compare equal and hash alike.
 */
package unnamed

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.ralromex.core.data.remote.source.serializer.StringOrArrayToStringAdapter
import com.ralromex.core.domain.home.model.LabelVo

/**
 * The class declares no constructor parameters, so it has a no-arg constructor that runs the field
 * initializers. A key missing from the JSON therefore leaves its field at the null or false
 * written here.
 */
class TvingContentResponse {
    @SerializedName("code") private var code: String? = null
    /**
     * Gson fills this field from either the "title" key or the "titleList" key. The value is read
     * through StringOrArrayToStringAdapter rather than Gson's default string handling, and the
     * result is always stored as a String.
     */
    @SerializedName(value = "title", alternate = ["titleList"]) @JsonAdapter(StringOrArrayToStringAdapter::class) private var title: String? = null
    @SerializedName("subTitle") private var subTitle: String? = null
    @SerializedName("backgroundTitle") private var backgroundTitle: String? = null
    @SerializedName("broadcastStartDate") private var broadcastStartDate: String? = null
    @SerializedName("imageUrl") private var imageUrl: String? = null
    @SerializedName("buttonImageUrl") private var buttonImageUrl: String? = null
    /**
     * Kept as LabelFlags and converted with toLabelVo only when it is present. toRecord passes
     * null through unchanged, while toContentModel substitutes an empty LabelVo().
     */
    @SerializedName("label") private var label: LabelFlags? = null
    @SerializedName("frequency") private var frequency: Int? = null
    @SerializedName("linkUrl") private var linkUrl: String? = null
    @SerializedName("name") private var name: String? = null
    @SerializedName("duration") private var duration: Int? = null
    @SerializedName("lastPlayTime") private var lastPlayTime: String? = null
    @SerializedName("kidsId") private var kidsId: String? = null
    @SerializedName("kidsTypeCode") private var kidsTypeCode: String? = null
    /**
     * title1 and title2 reach TvingContent and toString under the names text1 and text2, so a
     * search for the JSON key will not find them there.
     */
    @SerializedName("title1") private var title1: String? = null
    @SerializedName("title2") private var title2: String? = null
    /**
     * toRecord passes the whole list on. toContentModel uses only its first entry, and only when
     * subTitle is null. For example, a null subTitle with description ["A", "B"] yields "A", while
     * a null or empty list leaves the subtitle null.
     */
    @SerializedName("description") private var description: List<String>? = null
    @SerializedName("titleImageUrl") private var titleImageUrl: String? = null
    @SerializedName("subText1") private var subText1: String? = null
    @SerializedName("subText2") private var subText2: String? = null
    @SerializedName("displayDate") private var displayDate: DisplayDate? = null
    @SerializedName("backgroundColor") private var backgroundColor: BackgroundColor? = null
    @SerializedName("verticalBackgroundColor") private var verticalBackgroundColor: String? = null
    @SerializedName("imageType") private var imageType: String? = null
    @SerializedName("copyrightText") private var copyrightText: String? = null

    /**
     * This is the only Float field, which is why equals compares it in boxed form.
     */
    @SerializedName("liveRating") private var liveRating: Float? = null
    /**
     * broadcastStartTime and broadcastEndTime stay nullable in toRecord but become 0L in
     * toContentModel when absent.
     */
    @SerializedName("broadcastStartTime") private var broadcastStartTime: Long? = null
    @SerializedName("broadcastEndTime") private var broadcastEndTime: Long? = null
    @SerializedName("channelType") private var channelType: String? = null
    @SerializedName("channelName") private var channelName: String? = null
    /**
     * The lowercase "s" matches the JSON key. Both domain models name this value stillShotUrl.
     */
    @SerializedName("stillshotUrl") private var stillshotUrl: String? = null
    @SerializedName("logoImageUrl") private var logoImageUrl: String? = null
    @SerializedName("channelPosterImageUrl") private var channelPosterImageUrl: String? = null
    @SerializedName("channelCode") private var channelCode: String? = null
    @SerializedName("hosts") private var hosts: List<String>? = null
    /**
     * toContentModel has a parameter that is also called type. Inside that method, this.type means
     * this field, and the bare type means the BandType2 argument.
     */
    @SerializedName("type") private var type: String? = null
    @SerializedName("viewerCount") private var viewerCount: Int? = null
    @SerializedName("streamType") private var streamType: String? = null
    @SerializedName("previewDuration") private var previewDuration: Int? = null
    /**
     * isBookmarked, isNewWindow and isReserved are non-null Booleans that default to false, so a
     * missing key reads as false and is never null.
     */
    @SerializedName("isBookmarked") private var isBookmarked: Boolean = false
    @SerializedName("isNewWindow") private var isNewWindow: Boolean = false
    /**
     * toRecord maps a missing season number to 0, so the record cannot tell a missing value from
     * an explicit 0.
     */
    @SerializedName("seasonNumber") private var seasonNumber: Int? = null
    @SerializedName("bannerCode") private var bannerCode: String? = null
    @SerializedName("totalPlayTime") private var totalPlayTime: Int? = null
    @SerializedName("isManual") private var isManual: Boolean? = null
    @SerializedName("outStreamAd") private var outStreamAd: OutStreamAdResponse? = null
    /**
     * Both mapping methods keep only this DTO's background value, wrapped in a new LiveColor. A
     * null DTO gives a null color.
     */
    @SerializedName("color") private var color: com.ralromex.core.data.remote.source.live.LiveColorDto? = null
    /**
     * In TvingContent and toString this value appears as adUrl.
     */
    @SerializedName("url") private var url: String? = null
    @SerializedName("deleteCode") private var deleteCode: String? = null
    @SerializedName("voiceTitle") private var voiceTitle: String? = null
    @SerializedName("keyword") private var keyword: String? = null
    @SerializedName("programCode") private var programCode: String? = null
    @SerializedName("episodeCode") private var episodeCode: String? = null
    @SerializedName("isReserved") private var isReserved: Boolean = false

    /**
     * apiUrl and moreUrl are not copied into either domain model. They are read only through
     * getApiUrl and getMoreUrl, but they still count toward equals, hashCode and toString.
     */
    @SerializedName("apiUrl") private var apiUrl: String? = null
    @SerializedName("moreUrl") private var moreUrl: String? = null

    /**
     * Only these five fields have getters. Every other value leaves the class through toRecord,
     * toContentModel or toString.
     */
    fun getImageUrl() : String? = imageUrl
    fun getName() : String? = name
    fun getApiUrl() : String? = apiUrl
    fun getMoreUrl() : String? = moreUrl
    fun getType() : String? = type

    /**
     * Copies each field except apiUrl and moreUrl into a TvingContent. Nullability is kept except
     * for seasonNumber, which becomes 0 when absent. Nested DTOs for label, displayDate,
     * backgroundColor and outStreamAd are converted only when present. Four values are renamed on
     * the way: title1 becomes text1, title2 becomes text2, stillshotUrl becomes stillShotUrl and
     * url becomes adUrl.
     */
    fun toRecord(): TvingContent = TvingContent(
        code = code,
        title = title,
        subTitle = subTitle,
        backgroundTitle = backgroundTitle,
        broadcastStartDate = broadcastStartDate,
        imageUrl = imageUrl,
        buttonImageUrl = buttonImageUrl,
        label = label?.toLabelVo(),
        frequency = frequency,
        linkUrl = linkUrl,
        name = name,
        duration = duration,
        lastPlayTime = lastPlayTime,
        kidsId = kidsId,
        kidsTypeCode = kidsTypeCode,
        text1 = title1,
        text2 = title2,
        description = description,
        titleImageUrl = titleImageUrl,
        subText1 = subText1,
        subText2 = subText2,
        displayDate = displayDate?.toModel(),
        backgroundColor = backgroundColor?.toModel(),
        verticalBackgroundColor = verticalBackgroundColor,
        imageType = imageType,
        copyrightText = copyrightText,
        liveRating = liveRating,
        broadcastStartTime = broadcastStartTime,
        broadcastEndTime = broadcastEndTime,
        channelType = channelType,
        channelName = channelName,
        stillShotUrl = stillshotUrl,
        logoImageUrl = logoImageUrl,
        channelPosterImageUrl = channelPosterImageUrl,
        channelCode = channelCode,
        hosts = hosts,
        type = type,
        viewerCount = viewerCount,
        streamType = streamType,
        previewDuration = previewDuration,
        isBookmarked = isBookmarked,
        isNewWindow = isNewWindow,
        seasonNumber = seasonNumber ?: 0,
        bannerCode = bannerCode,
        totalPlayTime = totalPlayTime,
        isManual = isManual,
        outStreamAd = outStreamAd?.toModel(),
        color = color?.let { LiveColor(it.background) },
        adUrl = url,
        deleteCode = deleteCode,
        voiceTitle = voiceTitle,
        keyword = keyword,
        programCode = programCode,
        episodeCode = episodeCode,
        isReserved = isReserved
    )

    /**
     * Builds a LiveVo from a subset of the fields and fills gaps with defaults: orEmpty turns null
     * strings into "" and null lists into empty lists, numbers become 0 or 0L, and a missing label
     * becomes LabelVo(). frequency, liveRating, programCode, episodeCode, color and the subtitle
     * may still be null. The image URL comes from calling imageUrlProvider with the band type
     * argument and this response. The provider therefore decides which URL to use, for example by
     * reading getImageUrl.
     */
    fun toContentModel(
        type: BandType2,
        imageUrlProvider: (BandType2, TvingContentResponse) -> String
    ): LiveVo = LiveVo(
        code = this.code.orEmpty(),
        type = this.type.orEmpty(),
        channelName = this.channelName ?: "",
        title = this.title.orEmpty(),
        // Falls back to an entry of the description list when no subtitle is given
        subTitle = this.subTitle ?: this.description?.firstOrNull(),
        frequency = this.frequency,
        imageUrl = imageUrlProvider(type, this),
        linkUrl = this.linkUrl.orEmpty(),
        liveRating = this.liveRating,
        label = this.label?.toLabelVo() ?: LabelVo(),
        broadcastStartTime = this.broadcastStartTime ?: 0L,
        broadcastEndTime = this.broadcastEndTime ?: 0L,
        channelType = this.channelType.orEmpty(),
        color = this.color?.let { LiveColor(it.background) },
        titleImageUrl = this.titleImageUrl.orEmpty(),
        channelCode = this.channelCode.orEmpty(),
        hosts = this.hosts.orEmpty(),
        programCode = this.programCode,
        episodeCode = this.episodeCode,
        viewerCount = this.viewerCount ?: 0,
        streamType = this.streamType.orEmpty(),
        previewDuration = this.previewDuration ?: 0,
        isReserved = this.isReserved,
        isBookmarked = this.isBookmarked,
        stillShotUrl = this.stillshotUrl.orEmpty(),
        logoImageUrl = this.logoImageUrl.orEmpty(),
        channelPosterImageUrl = this.channelPosterImageUrl.orEmpty()
    )

    /**
     * Compares every declared field, so two responses are equal only if all fields match, apiUrl
     * and moreUrl included. liveRating is cast to Any? so it is compared with Float.equals rather
     * than IEEE comparison. As a result, NaN equals NaN and 0.0f differs from -0.0f, which agrees
     * with the Float.hashCode used in hashCode.
     */
    override fun equals(other: Any?) : Boolean = this === other || (other is TvingContentResponse &&
            code == other.code &&
            title == other.title &&
            subTitle == other.subTitle &&
            backgroundTitle == other.backgroundTitle &&
            broadcastStartDate == other.broadcastStartDate &&
            imageUrl == other.imageUrl &&
            buttonImageUrl == other.buttonImageUrl &&
            label == other.label &&
            frequency == other.frequency &&
            linkUrl == other.linkUrl &&
            name == other.name &&
            duration == other.duration &&
            lastPlayTime == other.lastPlayTime &&
            kidsId == other.kidsId &&
            kidsTypeCode == other.kidsTypeCode &&
            title1 == other.title1 &&
            title2 == other.title2 &&
            description == other.description &&
            titleImageUrl == other.titleImageUrl &&
            subText1 == other.subText1 &&
            subText2 == other.subText2 &&
            displayDate == other.displayDate &&
            backgroundColor == other.backgroundColor &&
            verticalBackgroundColor == other.verticalBackgroundColor &&
            imageType == other.imageType &&
            copyrightText == other.copyrightText &&
            (liveRating as Any?) == (other.liveRating as Any?) &&
            broadcastStartTime == other.broadcastStartTime &&
            broadcastEndTime == other.broadcastEndTime &&
            channelType == other.channelType &&
            channelName == other.channelName &&
            stillshotUrl == other.stillshotUrl &&
            logoImageUrl == other.logoImageUrl &&
            channelPosterImageUrl == other.channelPosterImageUrl &&
            channelCode == other.channelCode &&
            hosts == other.hosts &&
            type == other.type &&
            viewerCount == other.viewerCount &&
            streamType == other.streamType &&
            previewDuration == other.previewDuration &&
            isBookmarked == other.isBookmarked &&
            isNewWindow == other.isNewWindow &&
            seasonNumber == other.seasonNumber &&
            bannerCode == other.bannerCode &&
            totalPlayTime == other.totalPlayTime &&
            isManual == other.isManual &&
            outStreamAd == other.outStreamAd &&
            color == other.color &&
            url == other.url &&
            deleteCode == other.deleteCode &&
            voiceTitle == other.voiceTitle &&
            keyword == other.keyword &&
            programCode == other.programCode &&
            episodeCode == other.episodeCode &&
            isReserved == other.isReserved &&
            apiUrl == other.apiUrl &&
            moreUrl == other.moreUrl)

    /**
     * Starts from the first field's hash and, for each following field, multiplies by 31 and adds
     * that field's hash, with null adding 0. For example, code "A" (hash 65) followed by a null
     * title gives 31 * 65 + 0 = 2015 after the second step. Fields are hashed in the same order
     * equals compares them, and any field added to equals must be added here too.
     */
    override fun hashCode() : Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (backgroundTitle?.hashCode() ?: 0)
        result = 31 * result + (broadcastStartDate?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (buttonImageUrl?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (frequency?.hashCode() ?: 0)
        result = 31 * result + (linkUrl?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (lastPlayTime?.hashCode() ?: 0)
        result = 31 * result + (kidsId?.hashCode() ?: 0)
        result = 31 * result + (kidsTypeCode?.hashCode() ?: 0)
        result = 31 * result + (title1?.hashCode() ?: 0)
        result = 31 * result + (title2?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (titleImageUrl?.hashCode() ?: 0)
        result = 31 * result + (subText1?.hashCode() ?: 0)
        result = 31 * result + (subText2?.hashCode() ?: 0)
        result = 31 * result + (displayDate?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (verticalBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (imageType?.hashCode() ?: 0)
        result = 31 * result + (copyrightText?.hashCode() ?: 0)
        // Float.hashCode is derived from the float's bit pattern, so it agrees with the boxed
        // comparison in equals.
        result = 31 * result + (liveRating?.hashCode() ?: 0)
        result = 31 * result + (broadcastStartTime?.hashCode() ?: 0)
        result = 31 * result + (broadcastEndTime?.hashCode() ?: 0)
        result = 31 * result + (channelType?.hashCode() ?: 0)
        result = 31 * result + (channelName?.hashCode() ?: 0)
        result = 31 * result + (stillshotUrl?.hashCode() ?: 0)
        result = 31 * result + (logoImageUrl?.hashCode() ?: 0)
        result = 31 * result + (channelPosterImageUrl?.hashCode() ?: 0)
        result = 31 * result + (channelCode?.hashCode() ?: 0)
        result = 31 * result + (hosts?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (viewerCount?.hashCode() ?: 0)
        result = 31 * result + (streamType?.hashCode() ?: 0)
        result = 31 * result + (previewDuration?.hashCode() ?: 0)
        // The safe call never sees null on these non-null Booleans. true adds 1231 and false adds
        // 1237, following the JVM Boolean hash.
        result = 31 * result + (isBookmarked?.hashCode() ?: 0)
        result = 31 * result + (isNewWindow?.hashCode() ?: 0)
        result = 31 * result + (seasonNumber?.hashCode() ?: 0)
        result = 31 * result + (bannerCode?.hashCode() ?: 0)
        result = 31 * result + (totalPlayTime?.hashCode() ?: 0)
        result = 31 * result + (isManual?.hashCode() ?: 0)
        result = 31 * result + (outStreamAd?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (deleteCode?.hashCode() ?: 0)
        result = 31 * result + (voiceTitle?.hashCode() ?: 0)
        result = 31 * result + (keyword?.hashCode() ?: 0)
        result = 31 * result + (programCode?.hashCode() ?: 0)
        result = 31 * result + (episodeCode?.hashCode() ?: 0)
        result = 31 * result + (isReserved?.hashCode() ?: 0)
        result = 31 * result + (apiUrl?.hashCode() ?: 0)
        result = 31 * result + (moreUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * Some labels differ from the field names: title1 and title2 print as text1 and text2, url as
     * adUrl, and apiUrl and moreUrl as scheduleApiUrl and scheduleMoreUrl. Logs show these labels,
     * not the JSON keys.
     */
    override fun toString(): String =
        "TvingContentResponse(code=$code, title=$title, subTitle=$subTitle, backgroundTitle=$backgroundTitle, " +
                "broadcastStartDate=$broadcastStartDate, imageUrl=$imageUrl, buttonImageUrl=$buttonImageUrl, " +
                "label=$label, frequency=$frequency, linkUrl=$linkUrl, name=$name, duration=$duration, " +
                "lastPlayTime=$lastPlayTime, kidsId=$kidsId, kidsTypeCode=$kidsTypeCode, text1=$title1, " +
                "text2=$title2, description=$description, titleImageUrl=$titleImageUrl, subText1=$subText1, " +
                "subText2=$subText2, displayDate=$displayDate, backgroundColor=$backgroundColor, " +
                "verticalBackgroundColor=$verticalBackgroundColor, imageType=$imageType, " +
                "copyrightText=$copyrightText, liveRating=$liveRating, broadcastStartTime=$broadcastStartTime, " +
                "broadcastEndTime=$broadcastEndTime, channelType=$channelType, channelName=$channelName, " +
                "stillShotUrl=$stillshotUrl, logoImageUrl=$logoImageUrl, channelPosterImageUrl=$channelPosterImageUrl, " +
                "channelCode=$channelCode, hosts=$hosts, type=$type, viewerCount=$viewerCount, " +
                "streamType=$streamType, previewDuration=$previewDuration, isBookmarked=$isBookmarked, " +
                "isNewWindow=$isNewWindow, seasonNumber=$seasonNumber, bannerCode=$bannerCode, " +
                "totalPlayTime=$totalPlayTime, isManual=$isManual, outStreamAd=$outStreamAd, color=$color, " +
                "adUrl=$url, deleteCode=$deleteCode, voiceTitle=$voiceTitle, keyword=$keyword, " +
                "programCode=$programCode, episodeCode=$episodeCode, isReserved=$isReserved, " +
                "scheduleApiUrl=$apiUrl, scheduleMoreUrl=$moreUrl)"
}
