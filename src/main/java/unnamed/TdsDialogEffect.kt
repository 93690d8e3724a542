package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.eventFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The TDS dialog's effect, launched in its own lifecycle scope: while it runs, every pause of the
 * screen under the dialog reaches [TdsDialogFragment.onParentPause] (which closes a dialog flagged
 * for force close). The completion is the launcher's and is not kept.
 */
class TdsDialogEffect(
    private val fragment: TdsDialogFragment,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val host = fragment.activity ?: return
        host.lifecycle.eventFlow.collect { event ->
            if (event == Lifecycle.Event.ON_PAUSE) fragment.onParentPause()
        }
    }
}
