package unnamed

/** Something that serves the sports player's data (highlights, game lists, score scenes). */
interface PlayerConfigHolder

/** A game's state as the sports API names it; an unknown name is read as PREV. */
enum class GameStatus { PREV, LIVE, END }

/** The badges of a sports item: live now, a replay, a highlight. */
data class SportsMediaInfo(val isLive: Boolean, val isReplay: Boolean, val isHighlight: Boolean)

/** The highlight band of a game: its type, title, "more" link, clips and the game's date and time. */
data class HighlightClipInfo(
    val value: String,
    val title: String,
    val moreUrl: String,
    val clips: List<SportsHighlightClip>,
    val gameDateTime: Long,
)

/** A game in the multi-view or other-games list, with both teams' scores and whether the user follows it. */
data class SportsGame(
    val code: String,
    val status: GameStatus,
    val title: String,
    val thumbnailUrl: String,
    val subTitle: String,
    val away: SportsTeamScore,
    val home: SportsTeamScore,
    val period: String,
    val broadcastStartTime: Long,
    val broadcastEndTime: Long,
    val elements: SportsMediaInfo,
    val isFavorite: Boolean,
)

/** A scene of a game's score time machine: the moment's still, both teams and its broadcast times. */
data class SportsScoreScene(
    val code: String,
    val stillShotUrl: String,
    val thumbnailUrl: String,
    val gameStartTime: Long,
    val broadcastStartTime: Long,
    val broadcastEndTime: Long,
    val status: GameStatus,
    val period: String,
    val away: SportsTeamScore,
    val home: SportsTeamScore,
    val elements: SportsMediaInfo,
    val title: String,
    val category: String,
    val broadcastTime: Long,
)
