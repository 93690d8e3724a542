package unnamed

import com.ralromex.core_domain.sports.entity.SportsMediaSummary

/**
 * What a player screen does with the KBO other-games dialog's results ("request_key_kbo_other_game_dialog",
 * read by CoroutineHelper.getNodeKey): open the multi view on the chosen games, log the multi-view click,
 * or switch to another game's content.
 */
interface MultiViewResultHandler {
    fun startMultiView(summaries: List<SportsMediaSummary>, activeIndex: Int, gameCode: String, title: String)

    fun sendMultiViewClickEvent()

    fun updateContentCode(contentCode: String)
}
