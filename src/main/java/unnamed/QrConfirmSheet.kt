/*
 * Shows a bottom sheet with a code passed in the arguments and reports the user's choice to the
 * parent fragment's TvQrLoginViewModel. Back or outside-tap cancel and the cancel button send
 * CancelAction; the confirm button sends RefreshAction, and both buttons dismiss the sheet.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QrConfirmSheet : BaseBottomSheetFragment() {

    /**
     * Scoped to the parent fragment, so the sheet must be added through a fragment's child manager
     * or requireParentFragment throws on first use.
     */
    private val viewModel: TvQrLoginViewModel by viewModels({ requireParentFragment() })

    private val code = mutableStateOf("")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), theme).also { dialog ->
            dialog.attach(this)
            dialog.setOnShowListener(BottomSheetShowListener(this, 1))
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        viewModel.onAction(TvQrLoginAction.CancelAction)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A missing arg_code becomes an empty string; a missing arguments bundle makes
        // requireArguments throw. It is set before setContent so the first composition already
        // shows it.
        code.value = requireArguments().getString("arg_code") ?: ""
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { QrConfirmContent() }
        }
    }

    /**
     * The sheet's content: the TV's code over confirm and cancel (CoroutineContextHelper.QrLoginSheet).
     * Confirming logs the TV in with the shown code; either button closes the sheet.
     */
    @androidx.compose.runtime.Composable
    private fun QrConfirmContent() {
        CoroutineContextHelper.QrLoginSheet(
            code.value,
            {
                viewModel.onAction(TvQrLoginAction.RefreshAction)
                dismissAllowingStateLoss()
            },
            {
                viewModel.onAction(TvQrLoginAction.CancelAction)
                dismissAllowingStateLoss()
            },
            androidx.compose.runtime.currentComposer,
            0,
        )
    }

    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().apply {
            setReorderingAllowed(true)
            // The passed tag is ignored in favour of a fixed one; commitNowAllowingStateLoss adds
            // the sheet synchronously and doesn't throw after state has been saved.
            add(this@QrConfirmSheet, "TvQrConfirmBottomSheet")
            commitNowAllowingStateLoss()
        }
    }
}
