/*
 * Builds one media's download sheet as a column of clickable text rows. Each row hands the media
 * code and content id to its callback, so the caller does the actual downloading, pausing,
 * resuming and deleting. Which rows appear depends on the summary's state and on the isPaused,
 * hasRequirements and isOnline flags.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.cj.cjhv.gs.tving.R

/**
 * One media's download sheet: its title, then the rows its download state allows (download,
 * pause or resume, delete) and, while downloads wait for their requirements, the rows that set
 * them up or lift them. Offline, a new download only shows the offline message.
 */
@Composable
fun DownloadBottomSheet(
    downloadSummary: DownloadSummary,
    isPaused: Boolean,
    hasRequirements: Boolean,
    isOnline: Boolean,
    initialMediaCode: String?,
    initialOptionalTitle: String?,
    initialOptionalDuration: Long?,
    onDownloadItem: (DownloadSummary) -> Unit,
    onSnackbarMessage: (String) -> Unit,
    onSetupRequirements: () -> Unit,
    onDismiss: () -> Unit,
    onDeleteMedia: (String, Long) -> Unit,
    onPauseDownload: (String, Long) -> Unit,
    onResumeDownload: (String, Long) -> Unit,
    onRevokeRequirements: () -> Unit,
) {
    // When initialMediaCode is given it replaces the summary's code, and that one code goes to
    // every callback below.
    val mediaCode = initialMediaCode ?: downloadSummary.mediaCode
    val contentId = downloadSummary.id
    val offlineMessage = stringResource(R.string.download_list_refresh_offline)
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(initialOptionalTitle ?: downloadSummary.title, Modifier.padding(16.dp))
        when (val state = downloadSummary.state) {
            is DownloadProgress -> if (state.isPaused || isPaused) {
                // A download in progress offers resume when either it or the caller reports a
                // pause, and offers pause otherwise.
                SheetRow(R.string.download_start) { onResumeDownload(mediaCode, contentId) }
            } else {
                SheetRow(R.string.download_pause) { onPauseDownload(mediaCode, contentId) }
            }
            is WaitingState, is Queued -> if (isPaused) {
                // Waiting or queued downloads get a resume row only while paused. When not paused
                // they show no state row.
                SheetRow(R.string.download_start) { onResumeDownload(mediaCode, contentId) }
            }
            is Failed -> SheetRow(R.string.player_action_download_retry) { onResumeDownload(mediaCode, contentId) }
            // When no download exists yet (none, unknown or migrated), a tap while offline shows
            // the offline message instead of starting one.
            DownloadStateNone, DownloadStateUnknown, Migrated -> SheetRow(R.string.player_action_download_start) {
                if (isOnline) onDownloadItem(downloadSummary) else onSnackbarMessage(offlineMessage)
            }
            else -> Unit
        }
        if (hasRequirements) {
            // These two rows come in addition to the state row above.
            SheetRow(R.string.player_download_paused_for_network, onSetupRequirements)
            SheetRow(R.string.dialog_description_setting_block_3g_download, onRevokeRequirements)
        }
        // Delete appears only once a download exists. The none and unknown states show no delete
        // row.
        if (downloadSummary.state != DownloadStateNone && downloadSummary.state != DownloadStateUnknown) {
            SheetRow(R.string.download_file_dalete) { onDeleteMedia(mediaCode, contentId) }
        }
        // Close is always the last row.
        SheetRow(R.string.common_close, onDismiss)
    }
}

@Composable
private fun SheetRow(textRes: Int, onClick: () -> Unit) {
    // The row fills the width, so the whole line is the tap target. The padding is applied after
    // clickable, so it lies inside the tapped area.
    Text(stringResource(textRes), Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp))
}
