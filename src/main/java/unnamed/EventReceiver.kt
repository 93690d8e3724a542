package unnamed

import kotlinx.coroutines.CoroutineScope

/** Handles one event of a channel in the scope it was forwarded in (MultiCaseSuspendLambda2 id 4). */
fun interface EventReceiver {
    fun onEvent(scope: CoroutineScope, event: Any?)
}
