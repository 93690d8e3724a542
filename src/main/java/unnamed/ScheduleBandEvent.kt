/*
 * Schedule band analytics events: six classes under one sealed base, each handing its screen to
 * AnalyticsTrackEvent and carrying band and content fields.
 */
package unnamed

/** Events of the daily and weekly schedule bands. */
sealed class ScheduleBandEvent(screen: LayoutOwner) : AnalyticsTrackEvent(screen)

/**
 * A band seen on screen, daily or weekly per isWeekly, with the items it showed.
 */
class ScheduleBandImpression(
    val targetScreen: LayoutOwner,
    val isWeekly: Boolean,
    val league: String,
    val leagueDetail: String?,
    val bandRank: Int?,
    val bandSize: Int?,
    val bandName: String?,
    val bandCode: String?,
    val bandSubCode: String?,
    val items: List<ScheduleBandItem>,
) : ScheduleBandEvent(targetScreen)

/**
 * A tap on one band content, with the band's position and the content's rank, code, title and
 * types.
 */
class ScheduleContentsClick(
    val targetScreen: LayoutOwner,
    val isWeekly: Boolean,
    val league: String,
    val bandRank: Int?,
    val bandSize: Int?,
    val bandName: String?,
    val bandCode: String?,
    val bandSubCode: String?,
    val contentsType: String?,
    val scheduleType: String?,
    val contentsRank: Int?,
    val contentsCode: String?,
    val contentsTitle: String?,
    val contentsMediaType: String?,
) : ScheduleBandEvent(targetScreen)

/**
 * A weekly band tap that reports only the content's title.
 */
class WeeklyScheduleContentsClick(
    val targetScreen: LayoutOwner,
    val league: String,
    val bandRank: Int?,
    val bandSize: Int?,
    val bandName: String?,
    val bandCode: String?,
    val contentsTitle: String?,
) : ScheduleBandEvent(targetScreen)

/**
 * A tap on a band's more link.
 */
class ScheduleMoreViewClick(
    val targetScreen: LayoutOwner,
    val league: String,
    val bandRank: Int?,
    val bandSize: Int?,
    val bandName: String?,
    val bandCode: String?,
    val scheduleType: String?,
    val contentsMediaType: String?,
) : ScheduleBandEvent(targetScreen)

/**
 * Entering the more page, with its service type.
 */
class ScheduleMoreViewEnter(screen: LayoutOwner, val serviceType: String?) : ScheduleBandEvent(screen)

/**
 * A tap reserving a live program, by code and title.
 */
class ScheduleLiveReservationClick(
    screen: LayoutOwner,
    val programCode: String?,
    val programTitle: String?,
) : ScheduleBandEvent(screen)
