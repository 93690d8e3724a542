package unnamed

import android.os.Bundle
import androidx.fragment.app.setFragmentResult

/**
 * The KBO other-game sheet's two buttons, as ResultActionCallback has them for the toast sheet:
 * kind 0 posts the multi-view click under the other-game dialog's request key, any other kind
 * closes the sheet.
 */
class DialogActionListener(val fragment: SportsGameDialogFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val bundle = Bundle()
                bundle.putString("ARG_RESULT_ACTION", "result_action_send_multi_view_click_event")
                fragment.setFragmentResult("request_key_kbo_other_game_dialog", bundle)
            }
            else -> fragment.closeDialog()
        }
    }
}
