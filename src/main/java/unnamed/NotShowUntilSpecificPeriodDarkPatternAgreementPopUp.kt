/*
 * Dark-pattern popup state that carries a DarkPatternAgreementInfo value.
 */
package unnamed

import com.ralromex.core.domain.home.model.popup.DarkPatternPopUp

data class NotShowUntilSpecificPeriodDarkPatternAgreementPopUp(val info: DarkPatternPopUp.DarkPatternAgreementInfo) :
    DarkPatternPopUpState()
