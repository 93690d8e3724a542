/*
 * Shows the season selection UI inside a plain Dialog whose content is a ComposeView, backed by
 * the activity-scoped VodPlayerViewModel.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import net.cj.cjhv.gs.tving.R

@AndroidEntryPoint
class SeasonSelectDialogFragment : DialogFragment() {
    /**
     * Scoped to the host activity, so the dialog sees the same instance as other fragments of that
     * activity that use activityViewModels.
     */
    private val viewModel: VodPlayerViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val composeView =
            ComposeView(requireContext())
                .apply {
                    setContent {
                        SeasonSelectDialog(
                            viewModel = viewModel,
                            onClick =
                            { season ->
                                dialog?.dismiss()
                            },
                        )
                    }
                }

        return Dialog(requireContext(), R.style.SeasonSelectDialogTheme).apply {
            setContentView(composeView)
        }
    }
}
