/*
 * Builds the bottom sheet's view as a ComposeView whose content is ActionLambda4 over this
 * fragment, installed through PlayerBottomSheetFragment.setComposeContent.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

class ComposeHostFragment3 : PlayerBottomSheetFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws if the fragment is not attached.
        val view = ComposeView(requireContext())
        val content = ActionLambda4(this, 4)
        PlayerBottomSheetFragment.setComposeContent(view, ComposableLambdaImpl(-1866744755, content, true))
        return view
    }
}
