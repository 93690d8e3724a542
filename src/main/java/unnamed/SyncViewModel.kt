package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.Continuation

/** A step of SyncViewModel's run; returns its result, or COROUTINE_SUSPENDED while it runs (the compiled call form). */
fun interface SyncTask {
    fun run(continuation: Continuation<Any?>): Any?
}

/** What SyncViewModel runs when its task failed; returns COROUTINE_SUSPENDED while it runs. */
fun interface SyncFallback {
    fun recover(continuation: Continuation<Any?>): Any?
}

/**
 * Runs [primaryTask] (MultiCaseSuspendLambda2 id 14); when it fails, [fallbackTask] runs instead.
 * Either way [doneSignals] gets DoneSignal at the end.
 */
class SyncViewModel(
    val primaryTask: SyncTask,
    val fallbackTask: SyncFallback,
) : ViewModel() {
    val doneSignals = MutableSharedFlow<DoneSignal>()
}

/** The sync has ended. */
object DoneSignal
