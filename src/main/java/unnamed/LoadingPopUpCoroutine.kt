/*
 * Invoking it sets the pop-up view model's state to Loading and does nothing else.
 */
package unnamed

import com.ralromex.account.profile.reset.contract.popup.PopUpResult

class LoadingPopUpCoroutine(
    private val viewModel: DarkPatternPopUpViewModel
) {
    suspend operator fun invoke() {
        viewModel.popUpState.value = PopUpResult.Loading
    }
}
