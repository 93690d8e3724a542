package unnamed

import com.ralromex.core.domain.authgate.model.AuthGateAction
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Hands the gate action on to the screen, which shows its gate instead of the event. */
class AuthGateTask(
    private val viewModel: DisplayState,
    private val action: AuthGateAction,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.commandEvents.emit(action)
    }
}
