package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Started by BackPressedCallback case 6 after the first back press of the multi-view player: the press
 * counts as the first of two only for the time the toast stays up (Toast.LENGTH_SHORT, 2 s); then
 * the flag is cleared and the next press asks again. [kind] is the R8-merged lambda's case (6).
 */
class BackPressResetLambda(
    private val fragment: MultiPlayerFragment,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)
        fragment.backPressedOnce = false
    }
}
