package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlin.coroutines.Continuation

/**
 * The coroutines that SwitchCallback's cases launch; [kind] picks the body: 1 hands the permission answer to the
 * first-run permission view model, 26 puts a "more" sheet request on the schedule registry's event channel.
 */
class SwitchSuspendBlock(
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> (second as OnBoardingPermissionViewModel).handleEvent(first as OnBoardingPermissionEvent)
            else -> ((first as JobRegistry).eventChannel as SendChannel<Any?>).send(second)
        }
    }
}
