package unnamed

import com.ralromex.core_domain.sports.entity.SportsMediaSummary

/** What a player screen's controller reports to the screen that hosts it (the multi-view player's cards). */
interface PlayerUiCallbacks {
    fun onMultiViewClick(contentList: List<SportsMediaSummary>, currentGameIndex: Int, baseGameCode: String?, controllerTitle: String?)

    fun onPositionChanged(position: Long)

    fun onPlayerReleased()

    fun onPlayerTagSelected(s: String?)
}
