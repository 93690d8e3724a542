package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The web view model's coroutine for an action of its page ([ProfileUpdater.launchAction], kind 3):
 * it emits the fetched link, or runs [fallback] when there is none or the fetch fails.
 */
class ActionTask(
    private val viewModel: ProfileUpdater,
    private val fallback: FallbackAction,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ProfileUpdater.emitLinkOrElse(viewModel, fallback)
    }
}
