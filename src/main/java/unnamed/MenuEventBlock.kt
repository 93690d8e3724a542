package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Hands one menu event to the view model in its scope (ReceiverEventAdapter kind 15). */
class MenuEventBlock(
    private val event: MenuEvent,
    private val viewModel: MenuViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onEvent(event)
    }
}
