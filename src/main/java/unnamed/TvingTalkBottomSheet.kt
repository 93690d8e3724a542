/*
 * Shows a bottom sheet dialog whose content is a Compose screen driven by TvingTalkViewModel. The
 * dialog opens fully expanded. The sheet width is computed when the view is created and again on
 * each configuration change the fragment receives. While the view is alive, the fragment collects
 * the view model's login stream and passes success or error back to the view model. The arguments
 * bundle must be set before the sheet width is computed.
 */
package unnamed

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R

@AndroidEntryPoint
class TvingTalkBottomSheet :
    BottomSheetDialogFragment() {

    companion object {
        private const val TAG = "TvingTalkBottomSheet"
        private const val ARG_IS_LARGE_SCREEN = "ARG_IS_LARGE_SCREEN"
    }

    @Inject
    lateinit var preferences: AuthStateManager

    @Inject
    lateinit var eventTracker: AuthGateNavigator

    private val viewModel: TvingTalkViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.TvingTalk_BottomSheetDialog)
        applyDialogSettings(dialog, this)

        dialog.behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED

            // With skipCollapsed, dragging the sheet down hides it instead of stopping at a
            // collapsed peek height.
            skipCollapsed = true
        }

        return dialog
    }

    // 이미 같은 태그로 표시 중이면 다시 띄우지 않음
    override fun show(manager: androidx.fragment.app.FragmentManager, tag: String?) {
        // The caller's tag is ignored and TAG is always used, so this lookup finds any sheet shown
        // through this method, and a second call while one is attached does nothing.
        if (manager.findFragmentByTag(TAG) !is TvingTalkBottomSheet) {
            super.show(manager, TAG)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // onViewCreated sizes the sheet only once per view, so the width is recomputed here when
        // orientation changes reach this fragment.
        applySheetWidth()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                TvingTalkBottomSheetContent(
                    viewModel = viewModel,
                    onClose = { dismiss() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applySheetWidth()

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed;
        // messages other than the two below are ignored.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.login.collect { task ->
                when (task.message) {
                    "login_success" -> {
                        viewModel.onLoginClick()
                    }

                    "login_error" -> {
                        viewModel.onLoginFailed()
                    }
                }
            }
        }
    }

    /** Sizes the sheet for the screen: a fixed width on large screens and in landscape, the full width otherwise. */
    private fun applySheetWidth() {
        val isLandscape =
            resources.configuration.orientation ==
                Configuration.ORIENTATION_LANDSCAPE

        // requireArguments throws if no arguments bundle was set, and a missing key reads as
        // false.
        val isLargeScreen = requireArguments().getBoolean(ARG_IS_LARGE_SCREEN)

        // A large screen wins over orientation, so a large device in portrait still gets the large
        // width.
        val targetWidth = when {
            isLargeScreen -> resources.getDimensionPixelSize(R.dimen.tving_talk_bottom_sheet_large_width)
            isLandscape -> resources.getDimensionPixelSize(R.dimen.tving_talk_bottom_sheet_landscape_width)
            else -> ViewGroup.LayoutParams.MATCH_PARENT
        }

        // Before the dialog exists, dialog is null and nothing changes; the width goes onto the
        // Material sheet container view.
        dialog?.findViewById<View>(net.cj.cjhv.gs.tving.R.id.design_bottom_sheet)?.layoutParams?.width = targetWidth
    }
}
