package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The player sheet's view job, launched from [PlayerBottomSheetFragment.onViewCreated] in the view
 * lifecycle's scope: while the view is started, each screen state resizes the sheet.
 */
class BottomSheetViewJob(
    private val fragment: PlayerBottomSheetFragment,
    completion: Continuation<Any?>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loopWhileStarted()
    }
}
