package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Hands a value to a view model: kind 16 sends a short-drama event to its event channel, kind 18 a
 * player action to its player events; kind 5 runs the callback it was given.
 */
class ViewModelEventBlock(
    private val viewModel: ViewModel,
    private val value: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            16 -> (viewModel as ShortDramaViewModel).eventChannel.send(value!!)
            18 -> (viewModel as ShortDramaViewModel).playerEventFlow.emit(value!!)
            else -> (value as? () -> Any?)?.invoke()
        }
    }
}
