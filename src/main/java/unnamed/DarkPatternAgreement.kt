/*
 * Wraps a DarkPatternPopUp as a BackOfficeStateBase event and gives it value semantics, so two
 * events holding equal pop-ups compare equal and hash alike.
 */
package unnamed

import com.ralromex.core.domain.home.model.popup.BackOfficeStateBase
import com.ralromex.core.domain.home.model.popup.DarkPatternPopUp

/**
 *  Event : Dark Pattern 이슈 사용자 동의가 필요할때 발생
 **/
class DarkPatternAgreement(
    // 팝업 정보
    val popUp: DarkPatternPopUp,
) : BackOfficeStateBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DarkPatternAgreement) return false
        // Equality depends only on popUp.
        if (popUp == other.popUp) return true
        return false
    }

    override fun hashCode(): Int {
        // The hash comes from popUp alone, which keeps it consistent with equals.
        var result = popUp.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints the pop-up under the label "info".
        return "DarkPatternAgreement(info=$popUp)"
    }

}
