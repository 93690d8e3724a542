package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

// The owners that SwitchLambda8's cases use.

/** Coroutine launches in the compiled call form, on a scope that only gives its context. */
object CoroutineHelpers {
    @JvmStatic
    fun launch(scope: CoroutineContextProvider, context: CoroutineContext?, start: CoroutineStart?, block: Any, flags: Int): Job =
        CoroutineLauncher.launch(CoroutineScope(scope.coroutineContext), context, start, block, flags)
}
