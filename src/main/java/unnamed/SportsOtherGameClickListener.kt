/*
 * On click, opens the other-game dialog for the fragment's current game when a game code exists,
 * and otherwise shows a short message.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.Toast
import net.cj.cjhv.gs.tving.R

class SportsOtherGameClickListener(
    val fragment: PlayerDetailFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        SportsOtherGame(0, false)
        val gameCode = fragment.viewModel.gameCode.value as String?

        if (!gameCode.isNullOrEmpty()) {
            // A null media code becomes an empty string, so the dialog always gets that argument
            // and a one-entry selection list.
            val mediaCode = fragment.currentMediaCode() ?: ""
            val selectedItemCodes = listOf(mediaCode)

            val sportsOtherGameDialog = SportsGameDialogFragment()
            val args = Bundle().apply {
                putString("ARG_GAME_CODE", gameCode)
                putString("ARG_MEDIA_CODE", mediaCode)
                putStringArray("ARG_SELECTED_ITEM_CODES", selectedItemCodes.toTypedArray())
                putInt("ARG_OTHER_GAME_MODE", 0)
            }
            sportsOtherGameDialog.arguments = args
            sportsOtherGameDialog.show(fragment.childFragmentManager, "SportsOtherGameDialog")
        } else {
            // Nothing is shown when the fragment has no context or the app config suppresses
            // toasts.
            fragment.context?.let { context ->
                if (!fragment.appConfigProvider.suppressToast) {
                    Toast.makeText(context, context.getString(R.string.sports_no_game_code), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
