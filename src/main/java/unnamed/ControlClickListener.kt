package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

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
