package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R

/*
 * The pieces of the watch-history screen (HistoryWatchScreenKt.HistoryWatchScreen): its title bar,
 * its list, the effects it launches and the callbacks it remembers.
 */

/** The watch-history screen's title bar and the state line under it. */
object HistoryWatchUi {
    /** The side of the window insets the screen keeps clear of: the status bar's. */
    @JvmField
    val DEFAULT_INSETS: Any = WindowInsetsSides.Top

    /** Pads [modifier] clear of the status bar (the screen's [DEFAULT_INSETS]). */
    @JvmStatic
    fun applyInsets(modifier: Modifier, sides: Any?): Modifier = modifier.statusBarsPadding()

    /**
     * The title bar: on a phone a back arrow that runs [stateUpdate] (the screen's close action), then
     * the title. Under it a progress indicator while the first page loads, or, when the list could not
     * be loaded, a line that asks the view model to load it again.
     */
    @JvmStatic
    @Composable
    fun HistoryWatchContent(state: HistoryWatchUiState, isTablet: Boolean, stateUpdate: Function0<*>, onIntent: Function1<Any?, Any?>) {
        Column(Modifier.fillMaxWidth()) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = if (isTablet) 24.dp else 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                if (!isTablet) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, modifier = Modifier.clickable { stateUpdate.invoke() })
                }
                Text(stringResource(R.string.historysection_watch))
            }
            if (state.isLoading && state.items == null) {
                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else if (!state.isLoading && state.items == null) {
                Text(
                    stringResource(R.string.dialog_network_disconnected),
                    Modifier.fillMaxWidth().clickable { onIntent.invoke(WatchHistoryAction.Reload) }.padding(16.dp),
                )
            }
        }
    }
}

/** The watch-history list. */
object HistoryListUi {
    /**
     * One row per watched content (title, subtitle), keyed by [itemKey]; a tap on the row asks the view
     * model to open it, the row's menu icon hands the item to [onSelect]. Reaching the last row loads the
     * next page while there is one.
     */
    @JvmStatic
    @Composable
    fun HistoryList(
        state: HistoryWatchUiState,
        onIntent: Function1<Any?, Any?>,
        itemKey: Function1<Any?, Any?>,
        onSelect: Function1<Any?, Any?>,
        modifier: Modifier = Modifier,
    ) {
        val items = state.items.orEmpty()
        LazyColumn(modifier) {
            itemsIndexed(items) { index, item ->
                key(itemKey.invoke(item)) {
                    Row(
                        Modifier.fillMaxWidth().clickable { onIntent.invoke(WatchHistoryAction.ItemClick(item)) }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(Modifier.weight(1f)) {
                            Text(item.title)
                            if (item.subTitle.isNotEmpty()) Text(item.subTitle)
                        }
                        Icon(Icons.Filled.MoreVert, contentDescription = null, modifier = Modifier.clickable { onSelect.invoke(item) })
                    }
                }
                if (index == items.lastIndex && state.hasMore && !state.isLoading) {
                    LaunchedEffect(items.size) { onIntent.invoke(LoadMoreWatchHistory) }
                }
            }
        }
    }
}

/** The next page of the watch history (the list reached its end). */
data object LoadMoreWatchHistory : WatchHistoryAction

/** The watch-history list's item key: a content's code (kind 13 of the compiled key lambdas). */
class FilterBase(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as MenuModel).code
}

/**
 * LabelSyncViewModel.processIntent as the bound function reference the screen remembers (kinds 15 and
 * 16: the title bar's and the list's intents).
 */
class ProcessIntentReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (receiver as LabelSyncViewModel).processIntent(p1 as WatchHistoryAction)
        return Unit
    }
}

/** The screen's entry: the view model loads the watch history again (kind 7). */
class ViewModelEffect(private val viewModel: LabelSyncViewModel, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.processIntent(WatchHistoryAction.Reload)
    }
}

/** The delete-all dialog's confirm button: closes the dialog and clears the watch history (kind 10). */
class WatchHistoryClearAction(private val kind: Int, private val viewModel: LabelSyncViewModel, private val visible: MutableState<Boolean>) :
    (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        visible.value = false
        viewModel.viewModelScope.launch { viewModel.clearWatchHistory() }
    }
}

/**
 * While the screen is started, acts on the view model's events: a scheme link opens through the
 * system, a player request goes to the screen's latest detail callback, a failure shows the network
 * dialog when the device is offline and the delete-failed dialog otherwise, and a synced label closes
 * the selected item's sheet. [launcher] is the screen's share launcher (the item sheet shares with it).
 */
internal class HistoryLifecycleEffect(
    private val viewModel: LabelSyncViewModel,
    private val lifecycle: Lifecycle,
    private val launcher: ShareLauncher,
    private val context: Context,
    private val deleteAllConfirmVisible: MutableState<Boolean>,
    private val deleteFailedDialogVisible: MutableState<Boolean>,
    private val navigateToDetail: State<*>,
    private val selectedItem: MutableState<Any?>,
    private val networkErrorDialogVisible: MutableState<Boolean>,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel._eventFlow.collect { event ->
                when (event) {
                    is NavigateByScheme4 -> context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(event.linkUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                    is NavigateToPlayer -> {
                        @Suppress("UNCHECKED_CAST")
                        (navigateToDetail.value as (Any?) -> Any?).invoke(event.contentCode)
                    }
                    LabelSyncController.ShowError -> {
                        deleteAllConfirmVisible.value = false
                        if (NetworkStatus(context).isNetworkAvailable()) {
                            deleteFailedDialogVisible.value = true
                        } else {
                            networkErrorDialogVisible.value = true
                        }
                    }
                    LabelSyncController.LabelSynced -> selectedItem.value = null
                }
            }
        }
    }
}
