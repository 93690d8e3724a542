package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The shorts view model's page change (ShortsViewModel.onIndexChanged, [kind] 0): [position] becomes
 * the current index, then CollectSuspendLambda2 handles the position (near the feed's end it loads
 * the next page).
 */
class IndexTask(
    private val viewModel: ShortsViewModel,
    private val position: Int,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.currentIndex.emit(position)
        CollectSuspendLambda2(viewModel, position, kind).invokeSuspend()
    }
}
