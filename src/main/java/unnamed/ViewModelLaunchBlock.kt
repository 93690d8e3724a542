package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The short-drama view model's loads: kind 27 a page of episodes from a url (append as in
 * mergeEpisodes), kind 28 a retry from the player; they complete.
 */
class ViewModelLaunchBlock private constructor(
    private val kind: Int,
    private val viewModel: ShortDramaViewModel,
    private val value: Any?,
    private val append: Boolean?,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ShortDramaViewModel, url: String, append: Boolean?, completion: Continuation<*>?, kind: Int) :
        this(kind, viewModel, url, append)

    constructor(viewModel: ShortDramaViewModel, action: ControllerAction, completion: Continuation<*>?, kind: Int) :
        this(kind, viewModel, action, null)

    override suspend fun invoke(scope: CoroutineScope) = Unit
}
