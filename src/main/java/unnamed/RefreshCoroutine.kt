package unnamed

import kotlinx.coroutines.CoroutineScope

/** After a screen returns RESULT_OK, the main view model's data are marked dirty and its tooltip reloaded. */
class RefreshCoroutine(val viewModel: MainViewModel, val force: Boolean, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dirtyTriggers = force
        viewModel.loadAndEmitTooltip()
    }
}
