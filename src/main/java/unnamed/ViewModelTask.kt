package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A view model's task in its scope: kind 25 reloads the watched band ([WatchListViewModel.reload]);
 * kind 14 runs the action it was handed (ActionRouter: the player dialog's activity action).
 */
class ViewModelTask(
    private val viewModel: Any?,
    private val action: Any?,
    private val completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: Any?, completion: Continuation<Any?>?, kind: Int) : this(viewModel, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            25 -> (viewModel as WatchListViewModel).reload()
            else -> (action as () -> Any?).invoke()
        }
    }
}
