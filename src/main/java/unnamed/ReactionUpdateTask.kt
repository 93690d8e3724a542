/*
 * Saves a reaction change from a coroutine. When the save throws, the displayed reaction is rolled
 * back to the previous one.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType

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
    /**
     * The scope is not used; the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching also catches CancellationException, so a cancelled save sets actionState
        // back to previous as well.
        runCatching { viewModel.repository.update(contentId, selected, previous) }
            .onFailure { viewModel.actionState.value = previous }
    }
}
