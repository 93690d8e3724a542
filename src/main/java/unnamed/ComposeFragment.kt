package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

class ShortDramaSubtitleDialog : PlayerBottomSheetFragment() {
    /** The injected screen state source that PlayerFragmentLoop collects while the view is started. */
    val screenStateProvider: ScreenStateProvider get() = preferences

    /** Fits the sheet's width to the screen state (UiEventHandler's collector for this dialog). */
    suspend fun updateUI(state: ScreenState) = UiEventHandler(this, 29).emit(state)

    /**
     * A new ComposeView is built on every call, bound to this fragment's context.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Selector 15 chooses which content ContentLambda renders; the numeric key identifies
            // this composable group and must stay the same between builds.
            PlayerBottomSheetFragment.setComposeContent(
                this,
                composableLambdaInstance(1921293645, true, ContentLambda(this@ShortDramaSubtitleDialog, 15))
            )
        }
    }
}
