package unnamed

import kotlinx.coroutines.CoroutineScope

/** The screen's entry: the view model loads the watch history again (kind 7). */
class ViewModelEffect(private val viewModel: LabelSyncViewModel, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.processIntent(WatchHistoryAction.Reload)
    }
}
