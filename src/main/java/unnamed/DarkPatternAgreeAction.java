package unnamed;

import com.ralromex.core.domain.home.model.popup.DarkPatternPopUp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Click on the popup's agree button: hands the callback an agree click carrying the agreement info. */
public final class DarkPatternAgreeAction implements Function0 {
    public final Function1 callback;
    public final DarkPatternPopUp.DarkPatternAgreementInfo info;

    public DarkPatternAgreeAction(Function1 callback, DarkPatternPopUp.DarkPatternAgreementInfo info) {
        this.callback = callback;
        this.info = info;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(new AgreeClick(this.info));
        return Unit.INSTANCE;
    }
}
