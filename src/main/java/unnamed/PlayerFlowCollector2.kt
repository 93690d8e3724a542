/*
 * Runs one suspending step of the download player screen, chosen by switchId. Cases 0 to 10 each
 * collect a single flow into a DownloadPlayerCollector. Those flows come from the fragment's
 * playback, player, settings, subtitle or screen-state sources. Case 11 collects a combination of
 * four player flows into a UiEventHandler, and case 12 and the default do a one-off check or
 * toast. Each collect keeps the caller suspended while its flow emits.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield
import net.cj.cjhv.gs.tving.R

/**
 * 播放器界面的 Flow 收集步骤，由 switchId 选择要执行的步骤。
 */
class PlayerFlowCollector2(
    private val switchId: Int,
    private val viewModel: DownloadPlayerFragment
) {
    suspend fun invokeSuspend() {
        when (switchId) {
            // The collector tag is not always the case number: cases 0, 1 and 2 pass 1, 2 and 0.
            0 -> viewModel.playbackViewModel.playbackEvents
                .collect(DownloadPlayerCollector(viewModel, 1))
            1 -> viewModel.playerViewModel.playerState
                .collect(DownloadPlayerCollector(viewModel, 2))
            2 -> (viewModel.screenStateProvider as ScreenStateProvider).state
                .collect(DownloadPlayerCollector(viewModel, 0))
            3 -> viewModel.playerSettings.viewState
                .collect(DownloadPlayerCollector(viewModel, 3))
            4 -> viewModel.playerSettings.selectionState
                .collect(DownloadPlayerCollector(viewModel, 4))
            5 -> viewModel.playerSettings.configState
                .collect(DownloadPlayerCollector(viewModel, 5))
            6 -> viewModel.subtitleManager.sizeFlow
                .collect(DownloadPlayerCollector(viewModel, 6))
            7 -> viewModel.player.readyState
                .collect(DownloadPlayerCollector(viewModel, 7))
            8 -> viewModel.player.controlsState
                .collect(DownloadPlayerCollector(viewModel, 8))
            9 -> viewModel.player.progressEvents
                .collect(DownloadPlayerCollector(viewModel, 9))
            10 -> viewModel.playerViewModel.playerEvents
                .collect(DownloadPlayerCollector(viewModel, 10))
            // The four player flows are merged by PlayerStateCombiner and wrapped, then handled by
            // a UiEventHandler tagged 10.
            11 -> FlowWrappers.wrapFlow(
                CombinedFlow(
                    6,
                    arrayOf(
                        viewModel.player.controlsState,
                        viewModel.player.contentState,
                        viewModel.player.overlayState,
                        viewModel.player.queueState
                    ),
                    PlayerStateCombiner(5, null)
                )
            ).collect(UiEventHandler(viewModel, 10))
            12 -> {
                yield()
                // Reads the state once rather than collecting it, after yield has let other
                // coroutines run.
                val currentState = (viewModel.screenStateProvider as ScreenStateProvider).state.value
                if (currentState.hingeFeature != null && !currentState.isInMultiWindow && !currentState.isFullscreen) {
                    viewModel.playbackViewModel.refresh()
                    (viewModel.binding.composeView as ComposeView).visibility = View.VISIBLE
                }
            }
            else -> {
                // Any other switchId, negatives included, waits 700 ms before showing the
                // continuous watch toast.
                delay(700)
                viewModel.showToast(R.string.continuous_watch)
            }
        }
    }
}
