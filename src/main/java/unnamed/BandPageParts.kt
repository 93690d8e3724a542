// What BandPageLoader reads from the bands it loads: a list page's band (CarouselAd) and its
// page, the band answer's parts, and the live entries of a live band as live cards.
package unnamed

import com.ralromex.core.domain.analytics.model.Amplitude
import com.ralromex.domain.home.type.BandType as ListBandType
import com.ralromex.player.core.data.dto.BandItemResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A content band of a list page: its list type, the band it belongs to (null for a top-level band),
 * its contents, the period it was counted over and the page URLs it was given.
 */
data class CarouselAd(
    override val bandType: BandType,
    override val bandName: String,
    override val bandOrder: Int,
    val listBandType: ListBandType,
    val parentCode: String?,
    val contents: List<ContentVo>,
    val period: String?,
    val apiUrl: String? = null,
    val moreUrl: String? = null,
    val nextApiUrl: String? = null,
) : LiveItem {
    override val imageUrl: String? get() = null
    override val clickUrl: String? get() = null
    override val impressionUrl: String? get() = null
    override val trackingUrl: String? get() = null
    override val landingUrl: String? get() = null
    override val analyticsEvent: Amplitude? get() = null
}

/** A list page's bands and the URLs of its next pages (MoreContentInfoResponse.toUiModel). */
data class BandListPage(
    val items: List<LiveItem>,
    val apiUrl: String?,
    val moreUrl: String?,
    val nextApiUrl: String?,
)

/** The band's list type: a content band's own, else the list type of the same name, else VOD_BASIC. */
fun LiveItem.bandType(): ListBandType =
    (this as? CarouselAd)?.listBandType
        ?: ListBandType.entries.firstOrNull { it.name == bandType.name }
        ?: ListBandType.VOD_BASIC

/** The band's label: its name. */
fun LiveItem.label(): String? = bandName

/** The band this band belongs to; null for a top-level band. */
fun LiveItem.parentCode(): String? = (this as? CarouselAd)?.parentCode

/** This band with the page's URLs; a band that keeps no URLs is returned as it is. */
fun LiveItem.withBandInfo(apiUrl: String?, moreUrl: String?, nextApiUrl: String?): LiveItem =
    (this as? CarouselAd)?.copy(apiUrl = apiUrl, moreUrl = moreUrl, nextApiUrl = nextApiUrl) ?: this

/** The page's bands. */
fun <T> MoreContentInfoResponse<T>.getBands(): List<T> = bands

/**
 * The page of the answer's bands, in answer order (the order is the band's place); each band's
 * period is what [findPeriod] finds for it. The page URLs are the first band's.
 */
fun MoreContentInfoResponse<Band>.toUiModel(findPeriod: (Band) -> String?): BandListPage {
    val first = bands.firstOrNull()
    return BandListPage(
        items = bands.mapIndexed { index, band ->
            CarouselAd(
                bandType = BandType.BAND,
                bandName = band.bandName.orEmpty(),
                bandOrder = index,
                listBandType = ListBandType.entries.firstOrNull { it.name == band.bandType } ?: ListBandType.VOD_BASIC,
                parentCode = null,
                contents = band.contents().map { it.toRecord().toListItem() },
                period = findPeriod(band),
            )
        },
        apiUrl = first?.apiUrl,
        moreUrl = first?.moreUrl,
        nextApiUrl = first?.nextApiUrl,
    )
}

/** The period a list page's bands are counted over: the day it is loaded, as "yyyy.MM.dd". */
fun BandPageLoader.findPeriod(): String = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(Date())

/** The band's type name as the answer sends it. */
fun Band.bandTypeName(): String? = bandType

/** The band's contents; none when the answer has no items. */
fun Band.contents(): List<BandItemResponse> = items.orEmpty()

/** The URL of the band's next page. */
fun Band.nextUrl(): String? = nextApiUrl

/** A band item as a content record: the fields the item carries, every other field empty. */
fun BandItemResponse.toRecord(): TvingContent = TvingContent(
    code = code,
    title = title,
    subTitle = subTitle,
    backgroundTitle = null,
    broadcastStartDate = null,
    imageUrl = imageUrl,
    buttonImageUrl = null,
    label = null,
    frequency = frequency,
    linkUrl = linkUrl,
    name = null,
    duration = null,
    lastPlayTime = lastPlayTime?.toString(),
    kidsId = null,
    kidsTypeCode = null,
    text1 = null,
    text2 = null,
    description = description?.let { listOf(it) },
    titleImageUrl = titleImageUrl,
    subText1 = null,
    subText2 = null,
    displayDate = null,
    backgroundColor = null,
    verticalBackgroundColor = null,
    imageType = null,
    copyrightText = null,
    liveRating = null,
    broadcastStartTime = null,
    broadcastEndTime = null,
    channelType = null,
    channelName = null,
    stillShotUrl = null,
    logoImageUrl = null,
    channelPosterImageUrl = null,
    channelCode = null,
    hosts = null,
    type = null,
    viewerCount = null,
    streamType = null,
    previewDuration = null,
    isBookmarked = false,
    isNewWindow = false,
    seasonNumber = seasonNumber ?: 0,
    bannerCode = null,
    totalPlayTime = totalPlayTime,
    isManual = null,
    outStreamAd = null,
    color = null,
    adUrl = null,
    deleteCode = deleteCode,
    voiceTitle = null,
    keyword = keywords?.firstOrNull(),
    programCode = null,
    episodeCode = null,
    isReserved = false,
)

/** A live band's entry as the live card it shows; what the entry does not carry stays empty. */
fun LiveData.toLiveVo(): LiveVo = LiveVo(
    code = code,
    type = type,
    channelName = channelName,
    title = title,
    subTitle = subtitle,
    frequency = frequency,
    imageUrl = imageUrl,
    linkUrl = linkUrl,
    liveRating = liveRating,
    label = label,
    broadcastStartTime = broadcastStartTime,
    broadcastEndTime = broadcastEndTime,
    channelType = channelType,
    color = null,
    titleImageUrl = null,
    channelCode = channelCode,
    hosts = hosts.map { it.name },
    programCode = null,
    episodeCode = null,
    isReserved = false,
    viewerCount = 0,
    streamType = streamType,
    previewDuration = previewDuration,
    isBookmarked = isBookmarked,
    stillShotUrl = stillShotUrl,
    logoImageUrl = logoImageUrl,
    channelPosterImageUrl = channelPosterImageUrl,
)
