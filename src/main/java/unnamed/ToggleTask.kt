package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Sets one of the shorts view model's on/off flags to [value], launched by its setters: [kind] 2
 * is the mute flag (setMuted), 4 the pull-to-refresh flag (setRefreshing).
 */
class ToggleTask(
    private val viewModel: ShortsViewModel,
    private val value: Boolean,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 2) {
            viewModel.isMuted.emit(value)
        } else {
            viewModel.isRefreshing.emit(value)
        }
    }
}
