package unnamed

import kotlinx.coroutines.CoroutineScope

/** Kind 1: each load request of the detail screen ([DetailViewModel.loadRequests]) loads [id]'s detail again. */
class DetailObserveTask(
    private val viewModel: DetailViewModel,
    private val id: String,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadRequests.collect { request ->
            if (request is LoadDetail) {
                DetailLoadTask(viewModel, id, null, 10).invoke(scope)
            }
        }
    }
}
