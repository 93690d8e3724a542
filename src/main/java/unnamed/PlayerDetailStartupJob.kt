package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlin.coroutines.Continuation

/**
 * The player detail view model's startup jobs (launched in its init, in the order 1, 2, 0): kind 0
 * hands each media info the screen plays to the view model's auth gate handling; kinds 1 and 2
 * have nothing further to start and complete.
 */
class PlayerDetailStartupJob(
    private val viewModel: PlayerDetailViewModel,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.playerContentInfoFlow.filterNotNull().collect { viewModel.handleAuthGateResponse(it) }
            else -> Unit
        }
    }
}
