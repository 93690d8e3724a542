package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.Continuation

/** A step of SyncViewModel's run; returns its result, or COROUTINE_SUSPENDED while it runs (the compiled call form). */
fun interface SyncStep {
    fun run(continuation: Continuation<Any?>): Any?
}

/**
 * One of AppInitializer's start-up syncs (CoreComponent.appInitializer()): the source it syncs and which of
 * its syncs it is (AppDependencies kind 3, the network service kind 2; the user-agent source and the preferences kind 0).
 */
class SyncTask @JvmOverloads constructor(@JvmField val source: Any?, @JvmField val kind: Int = 0)

/** What SyncViewModel runs when its task failed; returns COROUTINE_SUSPENDED while it runs. */
fun interface SyncFallback {
    fun recover(continuation: Continuation<Any?>): Any?
}

/**
 * Runs [primaryTask] (MultiCaseSuspendLambda2 id 14); when it fails, [fallbackTask] runs instead.
 * Either way [doneSignals] gets DoneSignal at the end.
 */
class SyncViewModel(
    val primaryTask: SyncStep,
    val fallbackTask: SyncFallback,
) : ViewModel() {
    val doneSignals = MutableSharedFlow<DoneSignal>()
}

/** The sync has ended. */
object DoneSignal
