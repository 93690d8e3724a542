/*
 * Maps the live detail response. Number fields default to zero, flags to false and the label to an
 * empty LabelVo. Each tab gets a type matched ignoring case, with unknown types becoming ALL, and
 * keeps its raw response. Colour, commerce and auth gate stay null when absent.
 */
package unnamed

import com.ralromex.core.domain.home.model.LabelVo
import java.time.Instant

/** The live detail as the screen keeps it: missing values become empty, the times also become their texts. */
fun NewLiveDetailMetaResponse.toLiveDetailMeta(): NewLiveDetailMeta {
    // A missing time becomes 0, and 0 is still formatted, so its texts show the start of the epoch
    // rather than being empty.
    val start = broadcastStartTime ?: 0L
    val end = broadcastEndTime ?: 0L
    // The same start and end values feed the stored times, the single texts and the range text, so
    // all three always agree.
    return NewLiveDetailMeta(
        code = code.orEmpty(),
        contentCode = contentCode.orEmpty(),
        programCode = programCode.orEmpty(),
        title = title.orEmpty(),
        channelName = channelName.orEmpty(),
        type = type.orEmpty(),
        bandList = bandList.orEmpty(),
        imageUrl = imageUrl.orEmpty(),
        logoImageUrl = logoImageUrl.orEmpty(),
        stillShotUrl = stillShotUrl.orEmpty(),
        liveRating = liveRating ?: 0.0,
        viewerCount = viewerCount ?: 0,
        isBookmarked = isBookmarked ?: false,
        isTvingTV = isTvingTV ?: false,
        broadcastStartTime = start,
        broadcastEndTime = end,
        broadcastStartText = hourMinuteText(start),
        broadcastEndText = hourMinuteText(end),
        broadcastTimeRangeText = TimeRangeText.format(start, end),
        tabs = tabs.orEmpty().map { tab ->
            NewLiveMetaTab(
                LiveMetaTabType.entries.firstOrNull { it.name.equals(tab.type, ignoreCase = true) } ?: LiveMetaTabType.ALL,
                tab.title.orEmpty(),
                tab.apiUrl.orEmpty(),
                tab,
            )
        },
        isTalkEnabled = isTalkEnabled ?: false,
        isTalkAutoOpen = isTalkAutoOpen ?: false,
        label = label ?: LabelVo(),
        polling = polling,
        backgroundColor = color?.background,
        commerce = commerce?.let { LiveCommerce(it.phoneConsult, it.phoneOrder, it.linkUrl) },
        authGate = authGate?.toAuthGate(),
    )
}

/** The hour and minute of [epochMillis] in Seoul time ("HH:mm"); a time that cannot be converted gives an empty text. */
private fun hourMinuteText(epochMillis: Long): String = try {
    // Instant.ofEpochMilli throws for values outside the Instant range; that exception and any
    // formatting failure both land in the catch.
    Instant.ofEpochMilli(epochMillis).atZone(TimeUtils.SEOUL_ZONE).format(TimeUtils.HOUR_MINUTE_FORMATTER)
} catch (e: Exception) {
    ""
}
