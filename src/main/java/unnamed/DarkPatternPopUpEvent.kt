// Clicks on the dark-pattern agreement pop-up and the actions and analytics event the view model dispatches for them.
package unnamed

import com.ralromex.core.domain.home.model.popup.DarkPatternPopUp.DarkPatternAgreementInfo

sealed interface DarkPatternPopUpEvent
data class AgreeClick(val info: DarkPatternAgreementInfo) : DarkPatternPopUpEvent, PopUpAction {
    /** The plan the agreement moves to, which the agreement alert names. */
    val nextProductName: String get() = info.productName
}
data class ExitClick(val info: DarkPatternAgreementInfo) : DarkPatternPopUpEvent
data class NoMoreClick(val info: DarkPatternAgreementInfo) : DarkPatternPopUpEvent

data class AgreeDarkPatternEvent(
    val currentPrice: Int,
    val nextPrice: Int,
    val action: String,
    val promotion: String,
    val productName: String,
    val productId: String,
)

data object ShowDarkPatternPopUpAction
data object ShowDarkPatternExpiryPopUpAction
data class ShowDarkPatternAlertAction(
    val currentPrice: Int,
    val nextPrice: Int,
    val productName: String,
    val productId: String,
    val payDate: String,
)
