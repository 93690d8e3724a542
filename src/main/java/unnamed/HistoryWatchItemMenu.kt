/*
 * Lays out a title and six text buttons in one column under restartGroup, passing through the
 * caller's composer and change flags. It holds no state and decides nothing itself; the caller
 * chooses what edit, report, interest, share and delete do.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import net.cj.cjhv.gs.tving.R

/**
 * The action menu of a watched item (EpisodeDetailContentLambda's menu kind): the item's title over one row per
 * action, each tap running the callback of that name.
 */
fun HistoryWatchItemMenu(
    menuModel: MenuModel,
    onEditSelected: () -> Unit,
    onReportSelected: () -> Unit,
    onWatchClickManage: () -> Unit,
    onWatchClickAdd: () -> Unit,
    onShareSelected: () -> Unit,
    onDeleteSelected: () -> Unit,
    composer: Composer,
    changed: Int,
) = restartGroup(-1101526011, composer, changed) {
    Column {
        Text(menuModel.title)
        TextButton(onClick = onEditSelected) { Text(stringResource(R.string.history_watch_edit)) }
        TextButton(onClick = onReportSelected) { Text("신고하기") }
        // The add button sits above the manage button, the reverse of the parameter order.
        TextButton(onClick = onWatchClickAdd) { Text(stringResource(R.string.history_watch_action_interest)) }
        TextButton(onClick = onWatchClickManage) { Text(stringResource(R.string.history_watch_action_interest_remove)) }
        TextButton(onClick = onShareSelected) { Text(stringResource(R.string.history_watch_action_share)) }
        TextButton(onClick = onDeleteSelected) { Text(stringResource(R.string.band_vod_last_more_delete)) }
    }
}
