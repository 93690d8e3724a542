package unnamed

import com.ralromex.account.profile.reset.contract.popup.PopUpResult
import kotlinx.coroutines.CoroutineScope

/**
 * After the expiry pop-up's detail button: the pop-up is replaced by its detail (the home screen
 * then opens the product list).
 */
class DarkPatternHideCoroutine(
    private val viewModel: DarkPatternPopUpViewModel,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.popUpState.emit(PopUpResult.ShowDetailDarkPatternExpiryPopUp)
    }
}
