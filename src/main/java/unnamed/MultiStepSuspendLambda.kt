package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

/**
 * The load jobs that view models start in their own scope (R8 merged them into one suspend lambda;
 * [kind] picks the body, [receiver] is the view model).
 *
 * Kind 6: the notice list loads the page its page counter names, [ItemListViewModel.pageSize]
 * notices a page, and publishes the page or the failure as its load state.
 * The other kinds (4 ContentViewModel, 7 StateViewModel, 10 DevicePushRegistrar,
 * 11 ScopedController, 19 the player controller, 20 CoroutineHost, 27 the pointer-input node)
 * have no body that their view models tell.
 */
class MultiStepSuspendLambda(val receiver: Any?, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            6 -> {
                val viewModel = receiver as ItemListViewModel
                viewModel.loadingState.value = try {
                    // The operator API's page links come in groups of 10 (pageScale), as the older
                    // notice screen asked for them.
                    val page = viewModel.repository.loadRankings(viewModel.countState.value, viewModel.pageSize, 10)
                    ListLoadState.Success(page.notices.filterIsInstance<NoticeItem>())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    ListLoadState.Error(e)
                }
            }
            else -> error("MultiStepSuspendLambda kind $kind has no body")
        }
    }
}
