package unnamed

import android.app.Activity
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * The activity's controller of its Compose dialog (the input sheet, the confirm dialog), built
 * per activity by the DI. [uiState] says whether the dialog is shown; a caller that shows it
 * (SuspendTaskLambda4 kind 6) suspends in [pendingContinuation] until [dismiss] closes it.
 */
class DialogController(val activity: Activity, val dialogManager: DialogManager) {
    val uiState = DialogUiState()

    var pendingContinuation: CancellableContinuation<Unit>? = null

    /** Hides the dialog and resumes the caller that is waiting for it, once. */
    fun dismiss(result: Any? = null) {
        uiState.isShown.value = false
        val waiting = pendingContinuation
        pendingContinuation = null
        if (waiting != null && waiting.isActive) {
            waiting.resume(Unit)
        }
    }
}
