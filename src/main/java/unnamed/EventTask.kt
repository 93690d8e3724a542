package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Hands the controller event on to the screen. */
class EventTask(
    private val viewModel: DisplayState,
    private val event: Any,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.commandEvents.emit(event)
    }
}
