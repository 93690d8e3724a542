package unnamed

import com.ralromex.core.domain.home.model.popup.DarkPatternPopUp.DarkPatternAgreementInfo

// Clicks on the dark-pattern agreement pop-up and the actions and analytics event the view model dispatches for them.

sealed interface DarkPatternPopUpEvent

data class AgreeClick(val info: DarkPatternAgreementInfo) : DarkPatternPopUpEvent, PopUpAction {
    /** The plan the agreement moves to, which the agreement alert names. */
    val nextProductName: String get() = info.productName
}

data class ExitClick(val info: DarkPatternAgreementInfo) : DarkPatternPopUpEvent

data class NoMoreClick(val info: DarkPatternAgreementInfo) : DarkPatternPopUpEvent
