package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A seek that the multi-view controls ask of the players, by [offsetMs] from the current position. */
data class SeekEvent(val offsetMs: Long)

/** The multi-view player screen's view model: the clicks of its shared controls that leave the controller. */
class MultiPlaybackViewModel : androidx.lifecycle.ViewModel() {
    /** A control of the multi-view controller that its screen handles: back, the guide, the multi-view button. */
    enum class ClickAction { BACK, GUIDE, MULTI_VIEW }
}

/**
 * The one click listener of the multi-view controls: a tap on the dim background hides them, the
 * play button goes out on the play/pause flow (and keeps the controls up for another 3 s), the
 * other buttons go out on the click flow.
 */
class ControlClickListener(private val state: InsetsPaddingState) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = state.binding
        when {
            v === binding.dimBackground -> state.hide2()
            v === binding.btnPlay -> {
                state.scope.lifecycleScope.launch { state._playPauseFlow.emit(Unit) }
                state.show2(3000L)
            }
            v === binding.btnGuide -> emit(MultiPlaybackViewModel.ClickAction.GUIDE)
            v === binding.btnMultiView -> emit(MultiPlaybackViewModel.ClickAction.MULTI_VIEW)
            v === binding.btnBack -> emit(MultiPlaybackViewModel.ClickAction.BACK)
        }
    }

    private fun emit(action: MultiPlaybackViewModel.ClickAction) {
        state.scope.lifecycleScope.launch { state._clickFlow.emit(action) }
    }
}

/**
 * The multi-view controller's collector while its screen is started (kind 0): each screen state
 * lays out the guidelines again; in picture-in-picture the controls hide and the guidelines sit on
 * the edges.
 */
class ControllerCollector(
    private val state: InsetsPaddingState,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.viewModel.screenState.collect { screen ->
            if (screen.isInPip) state.hide2()
            state.updateGuidelines(screen.isInPip)
        }
    }
}
