/*
 * Runs one of four coroutine jobs for the short-drama page at index label, chosen by kind. Kind 0
 * and the default kind collect view-model flows through ShortDramaFlowCollector. Kind 2 runs a
 * kind-1 job for every season event. Kind 1 receives a selected index: when it equals label, the
 * page shows its surface, sets its Compose content if needed and asks the view model to prepare
 * playback; any other index shows the thumbnail.
 */
package unnamed

import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.media3.ui.SubtitleView
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.abs

class ShortDramaScreenJob(
    private val kind: Int,
    private val label: Int,
    private val host: ShortDramaItemFragment
) {
    suspend fun run(value: Any?) {
        when (kind) {
            0 -> host.viewModel.selectedItemsState
                .collect(ShortDramaFlowCollector(label, 0, host))
            1 -> {
                val index = (value as Number).toInt()
                // A distance of 0 means this page is the selected one: with label 3, index 3 plays
                // and index 2 shows the thumbnail.
                val distance = abs(index - label)
                // An index of -1 clears resumed, so the next time this page is selected its
                // Compose content is set again.
                if (index == -1) {
                    host.resumed = false
                }
                val component = host.componentHolder
                // Without a component holder the page shows nothing.
                component ?: return
                if (distance == 0) {
                    (component.surfaceView as SurfaceView).visibility = View.VISIBLE
                    if (host.resumed == false) {
                        TvingLog.d("ShortDramaPlayer", "initShortsItemScreen $label")
                        (host.componentHolder!!.composeView as ComposeView).setContent {
                            PlayerScreenContent3(
                                episodeIndex = label,
                                hostFragment = host
                            )
                        }
                    }
                    // With no selected episode, the surface stays visible but no prepare action is
                    // sent.
                    val episode = host.viewModel.selectedEpisode() ?: return
                    val info = episode.mediaInfo
                    val resumeMs = info.duration ?: 0L
                    val autoPlay = host.viewModel.playbackModeState.value == PlaybackState
                    val player = host.componentHolder!!.surfaceView as SurfaceView
                    val subtitle = host.componentHolder!!.subtitleView as SubtitleView
                    // A seek position is passed only with auto-play and a value above 1, so 0 or 1
                    // gives null.
                    val seekTo = if (autoPlay && resumeMs > 1L) resumeMs else null
                    host.viewModel.handleAction(
                        PrepareState(
                            info = info,
                            surface = player,
                            subtitleView = subtitle,
                            episodeIndex = index,
                            autoPlay = autoPlay,
                            seekTo = seekTo,
                            startAtBeginning = false,
                        )
                    )
                } else {
                    (component.thumbnail as ImageView).visibility = View.VISIBLE
                }
            }
            // collectLatest cancels a kind-1 run that is still in progress when the next season
            // event arrives.
            2 -> host.viewModel.seasonEvents
                .collectLatest { ShortDramaScreenJob(1, label, host).run(it) }
            else -> host.viewModel.playerController
                .collect(ShortDramaFlowCollector(label, 1, host))
        }
    }
}
