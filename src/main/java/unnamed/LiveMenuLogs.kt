// The live menu's analytics events (its eventSink tracks them) and the bottom sheets it asks the screen to show.
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

/** The screen type the live menu's events are logged under. */
enum class LiveTvType { LIVE }

/** A genre button of the live menu was clicked. */
class LiveGenreClick(
    val screenType: LiveTvType,
    val menuReferrer: String,
    val isMore: Boolean,
    val menuName: String?,
    val menuOrder: String?,
    val categoryCode: String?,
    val categoryOrder: String?,
    val sectionName: String,
    val genreCode: String,
    val genreName: String,
) : AnalyticsTrackEvent(LiveScreen)

/** A channel's bookmark was toggled; [isBookmarked] is the state after the toggle. */
class LiveChannelBookmarkClick(
    val screenType: LiveTvType,
    val menuReferrer: String,
    val menuName: String?,
    val menuOrder: String?,
    val categoryCode: String?,
    val categoryOrder: String?,
    val sectionName: String,
    val isListView: Boolean,
    val channelCode: String,
    val channelName: String,
    val isBookmarked: Boolean,
) : AnalyticsTrackEvent(LiveScreen)

/** The channels of the live band that came into view. */
class LiveChannelImpression(
    val screenType: LiveTvType,
    val sectionName: String,
    val logValues: Any?,
    val channelCodes: List<String>,
    val channelNames: List<String>,
    val bandId: String?,
    val bandName: String?,
    val firstChannelLogId: String?,
    val bandTemplate: String?,
    val bandPosition: String?,
    val menuName: String?,
    val menuOrder: String?,
    val categoryCode: String?,
    val categoryOrder: String?,
    val currentSectionName: String,
    val channelTypes: List<String>,
    val labels: List<String?>,
    val highlights: List<String?>,
) : AnalyticsTrackEvent(LiveScreen)

/** A channel of the live band was chosen; [position] is its 1-based place in the band (0 when not found). */
class LiveChannelClick(
    val screenType: LiveTvType,
    val sectionName: String,
    val position: Int,
    val channelCode: String,
    val channelName: String,
    val bandId: String?,
    val bandName: String?,
    val channelLogId: String?,
    val bandTemplate: String?,
    val bandPosition: String?,
    val menuName: String?,
    val menuOrder: String?,
    val categoryCode: String?,
    val categoryOrder: String?,
    val currentSectionName: String,
    val link: String,
    val label: String?,
    val isHighlighted: Boolean?,
) : AnalyticsTrackEvent(LiveScreen)

/** The live menu's top menu was shown or its log-in button clicked; category and section only for the TV menu. */
class TvMenuEvent(
    val screenType: String,
    val menuName: String?,
    val menuOrder: String?,
    val categoryCode: String?,
    val categoryOrder: String?,
    val sectionName: String?,
) : AnalyticsTrackEvent(LiveScreen)

/** The log-in sheet, with the gate that asked for it. */
data class LoginSheet(val title: String?, val authGate: AuthGate) : BottomSheetContent

/** The bookmark (favourite channels) sheet, with where it was opened from for its logs. */
data class BookmarkSheet(
    val menuName: String?,
    val menuOrder: String?,
    val categoryCode: String?,
    val categoryOrder: String?,
    val sectionName: String,
    val serviceType: String,
) : BottomSheetContent

/** A channel's information sheet. */
data class ChannelSheet(
    val channelId: String,
    val channelName: String,
    val programId: String,
    val programName: String,
    val isLive: Boolean,
    val isFree: Boolean,
    val showSchedule: Boolean,
    val authGate: AuthGate,
) : BottomSheetContent

/** Opens the live "more" screen. */
data object OpenMore : UriScheme

/** Opens the schedule (EPG) screen. */
data object OpenSchedule : UriScheme
