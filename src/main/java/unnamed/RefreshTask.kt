package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The shorts feed's refresh job (restartRefresh keeps one at a time); it completes. */
class RefreshTask(
    private val viewModel: ShortsViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = Unit
}
