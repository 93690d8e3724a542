/*
 * Suspending job that, depending on kind and the item's type, emits a player-menu effect or
 * collects the content repository's flow for the item.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A content entry's jobs: 0 opens it, 1 fetches its menu ahead, 3 shows its menu. */
class ContentJobLambdas(val viewModel: PlayerMenuViewModel, val item: Any, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Branches are tried in order: kind 0 wins for any item, kind 1 matters only for a
        // MenuContentItem, and otherwise the item's type decides.
        when {
            kind == 0 -> viewModel.effects.emit(PlayContentEffect(item))
            // collect suspends until the repository's flow completes, so this job lasts as long as
            // that flow.
            item is MenuContentItem && kind == 1 -> viewModel.contentRepository.observe(item.mediaCode).collect(StateCollectors(5, viewModel, item))
            item is MenuContentItem -> viewModel.effects.emit(ShowMenuEffect(item.mediaCode, true))
            // Passes the view model's current autoPlay; an item of any other type with a kind
            // other than 0 emits nothing.
            item is MenuEpisodeItem -> viewModel.effects.emit(ShowEpisodeMenuEffect(item.episodeId, item.programId, viewModel.autoPlay))
        }
    }
}
