package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A tab picked on the short-drama special feed (DispatchAction kind 24, kind 21): [value] becomes tab [key]'s state. */
internal class ViewModelBlock(
    private val viewModel: MediaController,
    private val key: Any?,
    private val value: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectTab(key, value)
    }
}
