package unnamed

import com.ralromex.core.domain.home.model.popup.DarkPatternPopUp
import com.ralromex.core.domain.home.model.popup.DarkPatternExpiry as DarkPatternShown
import com.ralromex.core.domain.home.model.popup.BackOfficeStateBase as DarkPatternPopUpUiModel
import com.ralromex.core.domain.home.model.popup.DarkPatternNone as DarkPatternExpiry
import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow { } block of the home pop-up check (SuspendLambdaDispatch case 23): no chosen profile or no
 * pop-up gives nothing, an expiry notice its next-payment data, an agreement the whole pop-up.
 */
class DarkPatternPopUpCollector(private val container: ApiServiceHolder, completion: kotlin.coroutines.Continuation<*>? = null) :
    suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) = collect(collector)

    suspend fun collect(collector: FlowCollector<DarkPatternPopUpUiModel>) {
        // A missing or empty PROFILE_NO counts as no profile and short-circuits to
        // DarkPatternExpiry without fetching the popup.
        val hasProfile = container.whiteListUseCase.preferences.getString("PROFILE_NO", "").isNotEmpty()
        if (!hasProfile) {
            collector.emit(DarkPatternExpiry)
            return
        }

        val popup: DarkPatternPopUp = container.darkPatternUseCase.fetchAgreementInfo()
        // mapped by the declaration order of the popup type
        val type: DarkPatternPopUpUiModel = when (popup.popupType.ordinal) {
            0 -> DarkPatternExpiry
            1 -> DarkPatternShown(popup.agreementInfo.next)
            2 -> DarkPatternAgreement(popup)
            else -> throw NoWhenBranchMatchedException()
        }

        collector.emit(type)
    }
}
