package unnamed

import com.ralromex.core.domain.home.model.popup.DarkPatternPopUp

/** The user asked not to be shown the agreement popup again. */
data class AgreementNotShowPopUp(val info: DarkPatternPopUp.DarkPatternAgreementInfo) : DarkPatternPopUpState()
