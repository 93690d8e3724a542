package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResult

/**
 * A KBO picker sheet over the sports player for one game (ARG_GAME_CODE, ARG_CLIP_CODE): its
 * content is ActionLambda4 kind 5, and a picked item's code goes back to the player as the
 * other-game sheet's content-code result (ReceiverEventAdapter kind 16, its handleClickEvent).
 */
class ItemPickerDialog : PlayerBottomSheetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        PlayerBottomSheetFragment.setComposeContent(view, composableLambdaInstance(ItemPickerDialog::class.java.name.hashCode(), true, ActionLambda4(this, 5)))
        return view
    }

    fun applySelection(code: String) {
        val bundle = Bundle()
        bundle.putString("ARG_RESULT_ACTION", "result_action_update_content_code")
        bundle.putString("ARG_GAME_CODE", code)
        setFragmentResult("request_key_kbo_other_game_dialog", bundle)
    }
}
