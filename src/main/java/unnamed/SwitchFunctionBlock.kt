package unnamed

import com.braze.events.BrazeSdkAuthenticationErrorEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The coroutines that SwitchFunction1's cases launch; [kind] picks the body: 20 retries the Braze
 * SDK auth of a failure, 28 hands a clicked record's id to the list's action stream.
 */
class SwitchFunctionBlock(
    private val first: Any?,
    private val second: Any?,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            20 -> (first as BrazeAuthHandler).retry(second as BrazeSdkAuthenticationErrorEvent)
            else -> ((first as ListStateHolder).actions as MutableSharedFlow<Any?>).emit(second)
        }
    }
}
