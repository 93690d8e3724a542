/*
 * Zero-argument callback that builds one of two agreement events from the pop-up's agreement info.
 * It passes that event to the stored Function1 and returns Unit. Mode 0 sends the
 * not-show-until-a-period event.
 */
package unnamed;

import com.ralromex.core.domain.home.model.popup.DarkPatternPopUp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DarkPatternAction implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final DarkPatternPopUp popUp;

    public DarkPatternAction(Function1 function1, DarkPatternPopUp darkPatternPopUp, int i) {
        this.mode = i;
        this.callback = function1;
        this.popUp = darkPatternPopUp;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Only 0 is matched, so any other mode, such as 1 or 7, sends the plain not-show event.
        switch (this.mode) {
            case 0:
                this.callback.invoke(new NotShowUntilSpecificPeriodDarkPatternAgreementPopUp(this.popUp.getAgreementInfo()));
                return unit;
            default:
                this.callback.invoke(new AgreementNotShowPopUp(this.popUp.getAgreementInfo()));
                return unit;
        }
    }
}
