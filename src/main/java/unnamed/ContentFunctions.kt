/*
 * Draws the download list screen and wires it to DownloadListViewModel. A lifecycle observer
 * triggers reloads, and a launched effect routes the view model's events to the view model itself,
 * the offline banner or the activity's side-effect handler. The collected UI state drives the
 * title row, the banner and the list. Edit mode and the banner flag are local state held only for
 * this composition. In edit mode a tap toggles a row's selection instead of opening it, and
 * stateText turns each download's state into its label.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralromex.download.root.DownloadActivity
import net.cj.cjhv.gs.tving.R

/**
 * DownloadActivity's compose content (UiActionLambda kind 2): the download list of the screen's
 * [DownloadListViewModel] on black, padded below the status bar by the window insets the provider holds.
 * The title row's back button calls [onBack] (inside a program it goes back to the whole list); its edit
 * button lets rows be selected and deleted. The list reloads on each resume (LifecycleObserver kind 1);
 * the view model's effects go to the activity's side-effect handler (BiFunctionReference case 1), whose
 * dialogs answer through the view model.
 */
fun DownloadScreen.content(
    isUnavailableRegion: Boolean,
    insetsProvider: WindowInsetsStateProvider,
    onBack: () -> Any?,
    onNavigate: (Any?, Any?) -> Any?,
    composer: Composer,
    changed: Int,
) = restartGroup(-1838574375, composer, changed) {
    // The cast needs a DownloadActivity as the composition's context; any other context throws
    // ClassCastException.
    val activity = LocalContext.current as DownloadActivity
    // Scoped to the nearest view model store owner, so recomposition gets the same instance.
    val viewModel = androidx.lifecycle.viewmodel.compose.viewModel<DownloadListViewModel>()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on both lifecycle and view model, so a change to either removes the old observer and
    // adds a new one; onDispose removes the observer when the composable leaves.
    DisposableEffect(lifecycle, viewModel) {
        val observer = LifecycleObserver(viewModel, 1)
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    // Once set, the banner stays for the life of this composition; nothing here clears it.
    var offlineBanner by remember { mutableStateOf(false) }
    // Collection runs while the view model stays the same; a new view model restarts it.
    LaunchedEffect(viewModel) {
        val sideEffects = BiFunctionReference(activity, 1)
        // Only ExpiredDeleteEvent answers reach the view model; any other answer is dropped.
        val answer: (Any?) -> Unit = { (it as? ExpiredDeleteEvent)?.let(viewModel::onExpiredDeleteEvent) }
        viewModel.events.collect { event ->
            when (event) {
                is OpenRecordedGroup -> viewModel.openProgram(event.programCode, event.programName)
                ShowOfflineBanner -> offlineBanner = true
                is ShowPopup, RefreshFinished -> Unit
                is RefreshMessage -> sideEffects.invoke(HiddenMessage(event.messageRes), answer)
                is ShowFirstDownloadAlert -> sideEffects.invoke(ShowFirstDownloadAlertQuality(event.quality), answer)
                else -> sideEffects.invoke(event, answer)
            }
        }
    }
    val state by viewModel.uiState.collectAsState()
    var editing by remember { mutableStateOf(false) }
    // Back is caught while editing, or while a list or empty state is in a selection mode other
    // than Selection.None. A back press first leaves editing, and only a later one closes the
    // program.
    BackHandler(enabled = editing || state.let { it is EditableListSuccess && it.mode != Selection.None || it is Empty && it.mode != Selection.None }) {
        if (editing) editing = false else viewModel.closeProgram()
    }
    val insets = insetsProvider.windowInsetsState.collectAsState().value
    // Converts the status bar inset from pixels to dp; for example, 72 px at density 3 gives 24
    // dp.
    val topPadding = with(LocalDensity.current) { insets.systemBars.top.toDp() }
    Column(Modifier.fillMaxSize().background(Color.Black).padding(top = topPadding)) {
        val success = state as? EditableListSuccess
        // Falls back to the none string when the state is neither a list nor empty, or when its
        // title is null.
        val title = (success?.title ?: (state as? Empty)?.title) ?: stringResource(R.string.download_progress_txt_none)
        Row(
            modifier = Modifier.fillMaxWidth().height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // onBack runs only when closeProgram returns false.
            Text("<", color = Color.White, modifier = Modifier.clickable { if (!viewModel.closeProgram()) onBack() }.padding(16.dp))
            Text(title, color = Color.White, modifier = Modifier.weight(1f))
            // The edit toggle shows only for a loaded list whose footer is visible.
            if (success != null && success.isFooterVisible) {
                Text(
                    stringResource(if (editing) R.string.common_cancel else R.string.download_list_edit),
                    color = Color.White,
                    modifier = Modifier.clickable { editing = !editing }.padding(16.dp),
                )
            }
        }
        if (offlineBanner) {
            Text(stringResource(R.string.download_list_refresh_offline), color = Color.Gray, modifier = Modifier.padding(16.dp))
        }
        when (val current = state) {
            is Empty -> Text(
                stringResource(R.string.download_list_empty),
                color = Color.Gray,
                modifier = Modifier.fillMaxWidth().padding(32.dp),
            )
            is EditableListSuccess -> {
                // weight(1f) gives the list the height left under the header and above the delete
                // button.
                LazyColumn(Modifier.weight(1f)) {
                    items(current.items) { item ->
                        val selected = item in current.selectedItems
                        // A tap toggles the row in edit mode and selects it otherwise; both
                        // branches cast the item to MediaBase.
                        Row(
                            Modifier.fillMaxWidth()
                                .clickable { if (editing) viewModel.toggleItem(item as MediaBase) else viewModel.selectItem(item as MediaBase) }
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            if (editing) Text(if (selected) "[v] " else "[ ] ", color = Color.White)
                            Column {
                                // Items of any other type leave the column empty.
                                when (item) {
                                    is RecordedGroup -> {
                                        Text(item.programName, color = Color.White)
                                        Text("${item.itemCount}", color = Color.Gray)
                                    }
                                    is Media3 -> {
                                        Text(item.title, color = Color.White)
                                        Text(stateText(item), color = Color.Gray)
                                    }
                                }
                            }
                        }
                    }
                }
                // Delete shows only in edit mode, with at least one item selected and no delete
                // already running; a tap leaves edit mode before deleting.
                if (editing && current.selectedItems.isNotEmpty() && !current.isDeleting) {
                    Text(
                        stringResource(R.string.common_delete),
                        color = Color.White,
                        modifier = Modifier.fillMaxWidth().clickable { editing = false; viewModel.deleteSelected() }.padding(16.dp),
                    )
                }
            }
            else -> Unit
        }
    }
}

/** The state line of a listed download. */
@androidx.compose.runtime.Composable
private fun stateText(item: Media3): String = when (val state = item.state) {
    is DownloadProgress -> stringResource(R.string.download_progress_txt_downloading) + " ${state.progress}%"
    is WaitingState, is Queued -> stringResource(R.string.download_progress_txt_queued)
    is ItemStatusTime -> stringResource(R.string.download_progress_txt_downloading_pause)
    is Failed -> stringResource(R.string.download_progress_txt_downloading_failed)
    is CompletedState -> if (item.expiresOn in 1 until System.currentTimeMillis()) {
        // A completed download is expired when expiresOn is from 1 up to but not including now, so
        // 0 never expires. For example, expiresOn 1000 with now 2000 reads expired, while
        // expiresOn 3000 reads completed.
        stringResource(R.string.download_progress_txt_downloading_expired)
    } else {
        stringResource(R.string.download_progress_txt_downloading_completed)
    }
    else -> stringResource(R.string.download_progress_txt_none)
}
