package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend bodies chosen by [kind] over an [owner] and an [argument]. Kind 29: ScheduleViewModel2
 * hands the request to its screen through its command channel.
 */
class MultiCaseSuspendLambda(
    private val owner: Any?,
    private val argument: Any?,
    private val completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            29 -> (owner as ScheduleViewModel2).commandChannel.emit(argument)
            else -> throw IllegalStateException("MultiCaseSuspendLambda: kind $kind has no body here")
        }
    }
}
