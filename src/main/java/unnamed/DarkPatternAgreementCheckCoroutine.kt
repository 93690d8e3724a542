/*
 * Runs the agreement check behind a popup. It records the request on the view model, emits
 * Loading, then fetches member info. On success it emits an alert built from the member name and
 * the request's info and next product name. On failure it reports server errors and logs the
 * error. Every UI update goes through viewModel.popUpState.
 */
package unnamed

import com.ralromex.account.profile.reset.contract.popup.PopUpResult
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace

class DarkPatternAgreementCheckCoroutine(
    private val viewModel: DarkPatternPopUpViewModel,
    private val request: DarkPatternAgreementRequest,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the block HomePopUpDialog launches in the view model's scope: runs the check. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        viewModel.handleAction(request)
        // Loading is emitted before the fetch, so the UI can show progress while
        // runFetchMemberInfo suspends.
        viewModel.popUpState.emit(PopUpResult.Loading)
        val lastResult = viewModel.suspendRunner.runFetchMemberInfo()
        if (lastResult.isSuccess) {
            // Throws ClassCastException if the success value is not a MemberInfo.
            val agreement = lastResult.getOrThrow() as MemberInfo
            var popUpResult = PopUpResult.ShowDarkPatternAgreementAlert(
                agreement.name,
                request.info,
                request.nextProductName
            )
            viewModel.popUpState.emit(popUpResult)
        }
        // On success exceptionOrNull is null, so only one of the two branches ever does work.
        val t = lastResult.exceptionOrNull()
        if (t != null) {
            if (t is ServerErrorException) {
                var userMessage = t.errorMessage
                // A missing server message becomes an empty string so postError always receives a
                // non-null value.
                if (userMessage == null) {
                    userMessage = ""
                }
                DarkPatternPopUpViewModel.postError(viewModel, userMessage)
            }
            // All failures are logged here, including the server errors already posted above.
            TvingLog.e(t.getStringPrintStackTrace())
        }
    }
}
