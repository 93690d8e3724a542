/*
 * Suspend lambda whose kind selects one call to make on target and returns that call's result.
 * Kinds 0–2 and the default branch cast target to a remote source and call its service. Kind 4
 * runs target itself as a suspend function, and kind 6 shows a dialog and waits. Any unlisted
 * kind, including 3 and 5, falls into the default branch, so there target must be a
 * TvingTalkRemoteSource or the cast throws.
 */
package unnamed

import com.ralromex.core.account.data.remote.service.AuthV1ApiService
import com.ralromex.core.account.data.remote.service.BrazeAuthV1ApiService
import com.ralromex.core.account.data.remote.service.CheckV1ApiService
import com.ralromex.core.data.remote.source.tvingtalk.TvingTalkService
import kotlinx.coroutines.suspendCancellableCoroutine

class SuspendTaskLambda4(
    val target: Any?,
    val kind: Int,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val authService = (target as AccountRemoteDataSource).authApi
                return authService.checkAuth()
            }
            1 -> {
                val brazeAuthService = (target as BrazeAuthRemoteSource).service as BrazeAuthV1ApiService
                return brazeAuthService.issueSdkAuthToken()
            }
            2 -> {
                val checkService = (target as CheckRemoteSource).service as CheckV1ApiService
                return checkService.verifyAgeRequirement()
            }
            4 -> {
                val action = target as suspend () -> Any?
                return action.invoke()
            }
            6 -> {
                val controller = target as DialogController
                // Suspends until the shown dialog resumes the stored continuation.
                suspendCancellableCoroutine<Unit> { continuation ->
                    (controller.uiState.isShown as StateValue).value = true
                    // The continuation is stored only after isShown is set. Cancelling the caller
                    // also ends the wait, because suspendCancellableCoroutine is cancellable, but
                    // the controller keeps the stored continuation.
                    controller.pendingContinuation = continuation
                }
                // Once resumed, the lambda returns Unit regardless of the dialog's outcome.
                return Unit
            }
            else -> {
                val talkService = (target as TvingTalkRemoteSource).service as TvingTalkService
                return talkService.issueAccessToken()
            }
        }
    }
}
