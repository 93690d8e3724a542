package unnamed

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentManager

/**
 * Opens the KBO other-game sheet for [mediaCode] from the table-top controller, as the player's other-game
 * button does: the game code of the screen, the media as the selected item, and [mode]'s sheet mode
 * (multi view 1, else 0, the values the sheet reads from ARG_OTHER_GAME_MODE).
 */
fun PlayerSettings.showKboLiveDialog(manager: FragmentManager, mediaCode: String, mode: SportsOtherGame, fragment: PlayerDetailFragment) {
    val dialog = SportsGameDialogFragment()
    dialog.arguments = Bundle().apply {
        putString("ARG_GAME_CODE", fragment.viewModel.gameCode.value.orEmpty())
        putString("ARG_MEDIA_CODE", mediaCode)
        putStringArray("ARG_SELECTED_ITEM_CODES", arrayOf(mediaCode))
        putInt("ARG_OTHER_GAME_MODE", if (mode.multiView) 1 else 0)
    }
    dialog.show(manager, "KboOtherGameDialog")
}
