package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The overlay controller's follow-up after its sheet is hidden (kind 23); it completes. */
class ControllerSuspendLambda(
    private val controller: OverlayController,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
