package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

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
