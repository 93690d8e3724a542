/*
 * Defines the player's analytics events as subclasses of one sealed base, which passes
 * PlayerScreen to AnalyticsTrackEvent, so every event here is built with that screen. Most events
 * carry the EventContent of what plays, and some add one detail such as a subtitle, a size or a
 * game code. The objects at the end carry nothing. playerContentsPlayProperties turns a
 * PlayerContentsPlay into UnifiedPlayProperties by copying the event and content fields one to
 * one.
 */
package unnamed

/** Events of the player. */
sealed class PlayerAnalyticsEvent : AnalyticsTrackEvent(PlayerScreen)

/**
 * Besides the content, the play event carries where playback was started from: the home type and
 * band rank, and an optional band model, abtestGroup and defaultYn. All of these are copied
 * unchanged into the play properties.
 */
class PlayerContentsPlay(
    val content: EventContent,
    val homeType: String,
    val bandRank: Int,
    val bandModel: String?,
    val abtestGroup: String?,
    val defaultYn: String?,
) : PlayerAnalyticsEvent()

class PipClick(val content: EventContent) : PlayerAnalyticsEvent()

class CurtainCallClick(val content: EventContent) : PlayerAnalyticsEvent()

class SubtitleAudioClick(val content: EventContent) : PlayerAnalyticsEvent()

class SubtitleClick(val content: EventContent) : PlayerAnalyticsEvent()

class AudioClick(val content: EventContent) : PlayerAnalyticsEvent()

class EpisodeListClick(val content: EventContent) : PlayerAnalyticsEvent()

class EpisodeListDetailClick(val content: EventContent) : PlayerAnalyticsEvent()

class PlayerTvingTalkClick(val content: EventContent) : PlayerAnalyticsEvent()

class AllChannelClick(val content: EventContent) : PlayerAnalyticsEvent()

class SkipOpeningClick(val content: EventContent) : PlayerAnalyticsEvent()

class SkipOpeningMidClick(val content: EventContent) : PlayerAnalyticsEvent()

class NextEpisodeMenuClick(val content: EventContent) : PlayerAnalyticsEvent()

class AdMoreClick(val content: EventContent) : PlayerAnalyticsEvent()

class AdSkipClick(val content: EventContent) : PlayerAnalyticsEvent()

class MultiViewIconClick(val content: EventContent) : PlayerAnalyticsEvent()

class MultiViewClick(val content: EventContent) : PlayerAnalyticsEvent()

class SubtitleDetailClick(val content: EventContent, val subtitle: String?) : PlayerAnalyticsEvent()

class SubtitleSizeClick(val content: EventContent, val size: String?) : PlayerAnalyticsEvent()

class AudioDetailClick(val content: EventContent, val audio: String?) : PlayerAnalyticsEvent()

class PlayAllView(val content: EventContent, val isAvod: Boolean) : PlayerAnalyticsEvent()

/**
 * Carries only the binge-play flag and no content.
 */
class BingePlayOffClick(val bingePlay: Boolean) : PlayerAnalyticsEvent()

class MultiViewWatchClick(val content: EventContent, val watchCount: Int?, val focus: String?) : PlayerAnalyticsEvent()

class PlayerGoalIconClick(val content: EventContent, val gameCode: String?) : PlayerAnalyticsEvent()

class ContentsGoalClick(val content: EventContent, val gameCode: String?) : PlayerAnalyticsEvent()

class UpsellingClick(val content: EventContent, val moveToUpselling: Boolean) : PlayerAnalyticsEvent()

/**
 * Carries only the media type, which may be null, and no content.
 */
class ProgressBarClick(val mediaType: String?) : PlayerAnalyticsEvent()

/**
 * From here on each event is a singleton: a tap that needs no content or detail.
 */
object PlayerChromecastClick : PlayerAnalyticsEvent()

object LockClick : PlayerAnalyticsEvent()

object UnlockClick : PlayerAnalyticsEvent()

object DragClick : PlayerAnalyticsEvent()

object DoubleTabClick : PlayerAnalyticsEvent()

object LightClick : PlayerAnalyticsEvent()

/** The play properties of a player's play event, from its content. */
fun playerContentsPlayProperties(event: PlayerContentsPlay): UnifiedPlayProperties {
    val content = event.content
    // A null mediaType or mediaCode becomes an empty string, so those two properties are never
    // null. For example, a content with mediaCode null gives mediaCode "". The shorts and
    // represent fields are always null, and shortsGroupCnt and shortsGroupOrder are always -1,
    // because this event has no shorts group. The pricing type is derived from the price and
    // product types, and the consume type from the purchase type.
    return UnifiedPlayProperties(
        homeType = event.homeType,
        mediaType = content.mediaType ?: "",
        channelCode = content.channelCode,
        channelName = content.channelName,
        programCode = content.programCode,
        mediaCode = content.mediaCode ?: "",
        programTitle = content.programTitle,
        genreCode = content.genreCode,
        genreName = content.genreName,
        clipType = content.mediaClipType,
        bandRank = event.bandRank,
        shortsCategory = null,
        representProgramCode = null,
        representGenreCode = null,
        representChannelCode = null,
        relatedProgramCodeList = null,
        groupCode = null,
        shortsGroupCnt = -1,
        shortsGroupOrder = -1,
        bandModel = event.bandModel,
        abtestGroup = event.abtestGroup,
        defaultYn = event.defaultYn,
        contentsPricingType = contentsPricingType(content.priceType, content.productType),
        contentsConsumeType = contentsConsumeType(content.purchaseType),
        sourcePageType = content.sourcePageType,
        serviceType = content.serviceType,
        sourceBandCode = content.sourceBandCode,
    )
}
