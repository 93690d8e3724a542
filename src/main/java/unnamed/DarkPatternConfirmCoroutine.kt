package unnamed

import com.ralromex.account.profile.reset.contract.popup.PopUpResult
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace
import kotlinx.coroutines.CoroutineScope

/**
 * After "not until a later date": asks the server to stop the agreement pop-up for its period; the
 * pop-up then goes away, and a server error's message is shown as the check's are.
 */
class DarkPatternConfirmCoroutine(
    private val viewModel: DarkPatternPopUpViewModel,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.suspendRunner.runStopAgreementPopUp()
        if (result.isSuccess) {
            viewModel.popUpState.emit(PopUpResult.DisappearDarkPatternPopUp)
        }
        val t = result.exceptionOrNull()
        if (t != null) {
            if (t is ServerErrorException) {
                DarkPatternPopUpViewModel.postError(viewModel, t.errorMessage ?: "")
            }
            TvingLog.e(t.getStringPrintStackTrace())
        }
    }
}
