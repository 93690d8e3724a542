package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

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
