/*
 * Lists the popup states a contract can report, from no popup and loading through back-office and
 * dark-pattern popups and alerts. Each case is parcelable, so it can travel inside a Bundle, and
 * the sealed parent lets a when over it be exhaustive.
 */
package com.ralromex.account.profile.reset.contract.popup

import android.os.Parcelable
import com.ralromex.core.domain.home.model.popup.BackOfficePopUp
import com.ralromex.core.domain.home.model.popup.DarkPatternPopUp
import kotlinx.parcelize.Parcelize
import unnamed.ContractResult

sealed class PopUpResult : Parcelable, ContractResult {

    @Parcelize
    data object Nothing : PopUpResult()

    @Parcelize
    data object Loading : PopUpResult()

    @Parcelize
    data class DarkPatternPopUpError(val detailMessage: String) : PopUpResult()

    /* 백오피스 공통 팝업 */

    @Parcelize
    data class ShowBackOfficePopUp(val info: BackOfficePopUp) : PopUpResult()

    /* 다크패턴 약관 동의 */

    @Parcelize
    data class ShowDarkPatternAgreementPopUp(val info: DarkPatternPopUp) : PopUpResult()

    /**
     * info is nullable, so the alert can be built from the message and product name alone.
     */
    @Parcelize
    data class ShowDarkPatternAgreementAlert(
        val message: String,
        val info: DarkPatternPopUp.DarkPatternAgreementInfo?,
        val nextProductName: String
    ) : PopUpResult()

    /**
     * It carries no data, and a single shared instance stands for every dismissal.
     */
    @Parcelize
    data object DisappearDarkPatternPopUp : PopUpResult()

    /* 다크패턴 전환 안내 */

    @Parcelize
    data class ShowDarkPatternExpiryPopUp(val info: DarkPatternPopUp.DarkPatternAgreementInfo.DarkPatternNext) : PopUpResult()

    @Parcelize
    data object ShowDetailDarkPatternExpiryPopUp : PopUpResult()

}
