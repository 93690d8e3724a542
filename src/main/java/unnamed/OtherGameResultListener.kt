package unnamed

import android.os.Bundle
import androidx.compose.runtime.getValue

/**
 * The multi view's answer to its other-game sheet ("request_key_kbo_other_game_dialog"): a game
 * picked for the activated card (result_action_update_content_code, its media code under
 * ARG_GAME_CODE) is prepared in that card's player; the sheet's other results concern the single
 * player and are left alone here.
 */
class OtherGameResultListener(private val fragment: MultiPlayerFragment, private val kind: Int) :
    androidx.fragment.app.FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.getString("ARG_RESULT_ACTION") != "result_action_update_content_code") return
        val mediaCode = result.getString("ARG_GAME_CODE").orEmpty()
        if (mediaCode.isEmpty()) return
        val player = if (fragment.activatedPlayerTag == MultiPlayerFragment.buildPlayerTag("2")) {
            fragment.playerFragmentSecond
        } else {
            fragment.playerFragmentFirst
        }
        player.prepare(mediaCode)
    }
}
