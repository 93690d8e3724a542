// The owners that SwitchLambda8's cases use.
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** Coroutine launches in the compiled call form, on a scope that only gives its context. */
object CoroutineHelpers {
    @JvmStatic
    fun launch(scope: CoroutineContextProvider, context: CoroutineContext?, start: CoroutineStart?, block: Any, flags: Int): Job =
        CoroutineLauncher.launch(CoroutineScope(scope.coroutineContext), context, start, block, flags)
}

/** What an event task does with each event. */
class TaskArgs(val onEvent: suspend (Event) -> Unit)

/** Runs the task's handling of one event (kind 14). */
class IndexedSuspendBlock(
    private val event: Event,
    private val args: TaskArgs,
    completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        args.onEvent(event)
    }
}

/** Removes the observer from the lifecycle when the effect leaves the composition. */
class PairDisposeResult(val kind: Int, private val lifecycle: Lifecycle, private val observer: LifecycleEventObserver) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
