package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the selected content's clips into the view model (kind 1: ContentSelectedEvent on the detail page). */
class PreReleaseLoadBlock(
    private val viewModel: PreReleaseViewModel,
    private val contentCode: String,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadClips(contentCode)
    }
}
