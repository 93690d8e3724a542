package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Emits one [value] of a [BackgroundEmitter] into its downstream collector. */
class EmitTask(
    private val emitter: BackgroundEmitter,
    private val value: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        emitter.downstream.emit(value)
    }
}
