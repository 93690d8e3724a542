/*
 * Analytics track events of a vote band, each passing its screen on to the base event. Every
 * subclass adds the fields it reports, and its nullable fields may be absent.
 */
package unnamed

/** Events of a vote band. */
sealed class VoteEvent(screen: LayoutOwner) : AnalyticsTrackEvent(screen)

/**
 * The band's impression: its rank, size, name, league and the teams shown.
 */
class VoteImpression(
    val targetScreen: LayoutOwner,
    val bandRank: Int?,
    val bandSize: Int?,
    val bandName: String?,
    val league: String?,
    val teams: List<VoteTeam>,
) : VoteEvent(targetScreen)

class VoteContentsClick(
    val targetScreen: LayoutOwner,
    val bandRank: Int?,
    val bandSize: Int?,
    val bandName: String?,
    val league: String?,
    val contentsRank: Int?,
    val contentsCode: String?,
    val contentsTitle: String?,
) : VoteEvent(targetScreen)

class VoteInfoClick(screen: LayoutOwner, val serviceType: String?) : VoteEvent(screen)

class VotePickClick(
    screen: LayoutOwner,
    val serviceType: String?,
    val teamName: String?,
    val teamRank: Int?,
    val isSelected: Boolean,
) : VoteEvent(screen)

/**
 * A submit click with the selected team names, the voted flag and a fail reason.
 */
class VoteSubmitClick(
    screen: LayoutOwner,
    val serviceType: String?,
    val selectedTeams: List<String>?,
    val isVoted: Boolean,
    val failReason: VoteFailReason,
) : VoteEvent(screen)

class VoteLoginClick(screen: LayoutOwner, val serviceType: String?) : VoteEvent(screen)
