package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The delete-all dialog's confirm button: closes the dialog and clears the watch history (kind 10). */
class WatchHistoryClearAction(private val kind: Int, private val viewModel: LabelSyncViewModel, private val visible: MutableState<Boolean>) :
    (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        visible.value = false
        viewModel.viewModelScope.launch { viewModel.clearWatchHistory() }
    }
}
