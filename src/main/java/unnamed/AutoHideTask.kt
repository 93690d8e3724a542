package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** Hides the playback controls after a quiet period; PlaybackViewModel cancels it on each tap. */
class AutoHideTask(
    private val viewModel: PlaybackViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(AUTO_HIDE_MILLIS)
        viewModel.controlsVisible.value = false
    }

    private companion object {
        const val AUTO_HIDE_MILLIS = 3_000L
    }
}
