package unnamed

import com.ralromex.core.domain.home.model.popup.DarkPatternPopUp
import com.ralromex.core.domain.home.model.popup.DarkPatternPopUpContent
import kotlinx.coroutines.flow.FlowCollector

class DarkPatternPopUpCollector(private val container: ApiServiceHolder) {

    suspend fun collect(collector: FlowCollector<DarkPatternPopUpUiModel>) {
        // A missing or empty PROFILE_NO counts as no profile and short-circuits to
        // DarkPatternExpiry without fetching the popup.
        val hasProfile = container.whiteListUseCase.preferences.getString("PROFILE_NO", "").isNotEmpty()
        if (!hasProfile) {
            collector.emit(DarkPatternExpiry)
            return
        }

        val popup: DarkPatternPopUp = container.darkPatternUseCase.getDarkPatternPopup()
        // mapped by the declaration order of the popup type
        val type: DarkPatternPopUpUiModel = when (popup.popupType.ordinal) {
            0 -> DarkPatternExpiry
            1 -> DarkPatternShown(popup)
            2 -> DarkPatternPopUpContent(popup.content.data)
            else -> throw NoWhenBranchMatchedException()
        }

        collector.emit(type)
    }
}
