/*
 * Analytics events of the shorts screen, each built on AnalyticsTrackEvent with the screen that
 * raised it. Every event except the category click carries the short's event content; the category
 * click carries the category instead. shortsPlayProperties turns a play event into unified play
 * properties, sending empty strings as null and the group order and count as -1 when the short has
 * no group.
 */
package unnamed

import java.util.Locale

/** Events of the shorts screen. */
sealed class ShortsEvent(screen: LayoutOwner) : AnalyticsTrackEvent(screen)

/** Shorts events about one short. */
sealed class ShortsContentEvent(screen: LayoutOwner, val content: ShortsEventContent) : ShortsEvent(screen)

class ShortsPlay(screen: LayoutOwner, content: ShortsEventContent) : ShortsContentEvent(screen, content)

class ShortsEnd(screen: LayoutOwner, content: ShortsEventContent, val duration: Int?, val overPercentage: Int?) :
    ShortsContentEvent(screen, content)

class ShortsParentContentsClick(screen: LayoutOwner, content: ShortsEventContent) : ShortsContentEvent(screen, content)

class ShortsProgressBarClick(screen: LayoutOwner, content: ShortsEventContent) : ShortsContentEvent(screen, content)

class ShortsUpsellingClick(screen: LayoutOwner, content: ShortsEventContent) : ShortsContentEvent(screen, content)

class ShortsBookmarkClick(screen: LayoutOwner, content: ShortsEventContent, val bookmarked: Boolean) :
    ShortsContentEvent(screen, content)

class ShortsShareClick(screen: LayoutOwner, content: ShortsEventContent) : ShortsContentEvent(screen, content)

class ShortsLikeClick(screen: LayoutOwner, content: ShortsEventContent, val liked: Boolean) :
    ShortsContentEvent(screen, content)

class ShortsAdMoreClick(screen: LayoutOwner, content: ShortsEventContent) : ShortsContentEvent(screen, content)

/**
 * Unlike ShortsEnd, duration here is a Long, and completeCount is nullable.
 */
class ShortsChainEnd(screen: LayoutOwner, content: ShortsEventContent, val duration: Long?, val completeCount: Int?) :
    ShortsContentEvent(screen, content)

class ShortsCategoryClick(screen: LayoutOwner, val category: ShortsCategory) : ShortsEvent(screen)

/** The play properties of a short's play: the short is its own program and channel group. */
fun shortsPlayProperties(event: ShortsPlay): UnifiedPlayProperties {
    val content = event.content
    // The group order and count are sent only when the short has a group code.
    val hasGroup = content.groupCode.isNotEmpty()
    // The screen name is upper-cased with Locale.ROOT, so it does not vary with the device locale.
    // The related codes are joined with commas, so ["A","B"] gives "A,B" and an empty list gives
    // "", then null. For example, groupCode "" gives null with order and count -1, while "G1"
    // passes its order and count through.
    return UnifiedPlayProperties(
        event.screen.name.uppercase(Locale.ROOT), "SHORTS",
        content.representChannelCode.ifEmpty { null },
        content.representMediaCode.ifEmpty { null },
        content.code,
        content.programName,
        content.representCtgrCode.ifEmpty { null },
        content.contentSequence,
        content.category.ifEmpty { null },
        content.representMediaCode.ifEmpty { null },
        content.representCtgrCode.ifEmpty { null },
        content.representChannelCode.ifEmpty { null },
        content.relatedMediaCodeList.joinToString(",").ifEmpty { null },
        content.groupCode.ifEmpty { null },
        if (hasGroup) content.groupOrder else -1,
        if (hasGroup) content.groupCount else -1,
        content.bandModel, content.abTestGroup, null, content.sourcePageType, content.serviceType, 0)
}
