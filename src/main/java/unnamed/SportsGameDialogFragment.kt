package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView

/**
 * The KBO "other game" sheet over the sports player. It lists the game's media (ARG_GAME_CODE,
 * ARG_MEDIA_CODE, ARG_SELECTED_ITEM_CODES, ARG_OTHER_GAME_MODE) and hands the choice back as a
 * fragment result under "request_key_kbo_other_game_dialog".
 */
class SportsGameDialogFragment : PlayerBottomSheetFragment() {

    var toast: Toast? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        PlayerBottomSheetFragment.setComposeContent(view, composableLambdaInstance(SportsGameDialogFragment::class.java.name.hashCode(), true, ActionLambda4(this, 6)))
        return view
    }

    /** Shows [text], replacing a toast of this sheet that is still on screen. */
    fun showToast(text: String?) {
        toast?.cancel()
        toast = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).also { it.show() }
    }

    fun closeDialog() {
        close()
    }
}
