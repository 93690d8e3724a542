package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A detail screen's loads that WebActionHandler kind 10 starts for [id]: kind 10 loads the detail
 * from the view model's repository into its events (as SuspendTaskLambda3 case 13 does), kind 11
 * has its refresher reload it.
 */
class DetailLoadTask(
    private val viewModel: DetailViewModel,
    private val id: String,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 10) {
            val body = RepositoryRequest(viewModel.repository, id, null, 3) as suspend kotlinx.coroutines.flow.FlowCollector<Any?>.() -> Unit
            kotlinx.coroutines.flow.flow(body).collect(DetailCollector(viewModel, 4))
        } else {
            kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> {
                viewModel.refresher.refresh(it)
            }
        }
    }
}
