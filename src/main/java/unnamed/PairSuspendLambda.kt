/*
 * A coroutine body that makes one assignment, putting the captured value into the view model's
 * sports update manager.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stores new sports data (PlayerAdCollector kind 0, on SportsDataChanged). */
class PairSuspendLambda(
    private val viewModel: PlayerDetailViewModel,
    private val data: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An earlier stored value is replaced, not merged.
        viewModel.sportsUpdateManager.data.value = data
    }
}
