/*
 * Collects the fragment's table-top meta and talk-open state and hands them to TableTopController,
 * wiring each of its taps back to the fragment and its view model.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

/** The table-top controller over the fragment's current meta (shown until the table-top collector sets its own content). */
@Composable
fun TableTopControllerContent(fragment: PlayerDetailFragment) {
    val meta by fragment.viewModel.tableTopMetaEvent.collectAsState()
    val talkOpen by fragment.viewModel.isTvingTalkOpen().collectAsState()
    // Until a meta value arrives, nothing is composed.
    val info = meta ?: return
    // A blank program name becomes null, which hides the title. Live media use the live view-count
    // format. A talk tap emits OpenTableTopTalk before closing the controller.
    TableTopController(
        title = info.programName.ifBlank { null },
        viewText = if (info.isLive) StringUtils.formatViewCountWithLive(info.viewCount) else StringUtils.formatViewCount(info.viewCount),
        isTvingTalkHidden = talkOpen,
        onKboStatsClick = { mode ->
            fragment.playerOverlayHelper?.showKboLiveDialog(fragment.childFragmentManager, info.mediaCode, mode, fragment)
        },
        onTvingTalkClick = {
            fragment.viewModel.emitEvent(PlayerDetailEvent.OpenTableTopTalk)
            fragment.closeTableTopController()
        },
        onClose = { fragment.closeTableTopController() },
    )
}
