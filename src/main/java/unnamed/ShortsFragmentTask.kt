package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A shorts page's own tasks (kinds 0, 2, 3, 4 from onViewCreated); they complete. */
class ShortsFragmentTask(
    private val kind: Int,
    completion: Continuation<*>?,
    private val fragment: ShortsItemFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = Unit
}
