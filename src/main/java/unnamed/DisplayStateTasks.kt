// The coroutines DisplayState launches and the logs it sends.
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGateAction
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType

/** A reaction picked on the player: the selection change and the new and previous reactions' labels. */
data class ReactionChangeLog(
    val screen: LogScreen,
    val page: ContentDetailPage,
    val content: EventContent,
    val action: SelectionAction,
    val reaction: String?,
    val previousReaction: String?,
)

/** The reaction panel shown or hidden on the player; hasReaction while a reaction is selected. */
data class ReactionPanelShownLog(
    val screen: LogScreen,
    val page: ContentDetailPage,
    val content: EventContent,
    val hasReaction: Boolean,
    val isVisible: Boolean,
    val trigger: EventTrigger,
)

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

/** A signal launched without a holder: it completes. */
class SignalTask(arity: Int, kind: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** Sends the reaction change; when it fails the previous reaction is selected again. */
class ReactionUpdateTask(
    private val viewModel: DisplayState,
    private val contentId: String,
    private val type: ContentType,
    private val selected: ContentReaction?,
    private val previous: ContentReaction?,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { viewModel.repository.update(contentId, selected, previous) }
            .onFailure { viewModel.actionState.value = previous }
    }
}
