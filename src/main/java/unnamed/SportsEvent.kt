package unnamed

import com.ralromex.sports.common.model.SportsPlayInfo

/** The sports updates of the player detail screen (PlayerAdCollector kind 0). */
sealed interface SportsEvent

/** The sports data is to be loaded again. */
data object SportsRefreshRequested : SportsEvent

/** New sports data arrived. */
data class SportsDataChanged(val data: Any?) : SportsEvent

/** The sports game's play info changed. */
data class SportsPlayInfoChanged(val playInfo: SportsPlayInfo?) : SportsEvent
