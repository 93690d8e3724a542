/*
 * A no-argument callback that calls into AppToWebInterfaceKt according to kind. Kind 0 passes the
 * view of a SetProfileEvent source to onChangeProfile. Any other kind passes the view of a
 * SetUserAction2 source to onChangeUser. A source of the wrong type throws ClassCastException.
 */
package unnamed;

import com.ralromex.core.webkit.js.AppToWebInterfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebProfileCallback implements Function0 {
    public final int kind;
    public final AbstractEmitter source;

    public WebProfileCallback(AbstractEmitter abstractEmitter, int i) {
        this.kind = i;
        this.source = abstractEmitter;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        AbstractEmitter abstractEmitter = this.source;
        switch (i) {
            case 0:
                AppToWebInterfaceKt.onChangeProfile(((SetProfileEvent) abstractEmitter).getView());
                return Unit.INSTANCE;
            default:
                AppToWebInterfaceKt.onChangeUser(((SetUserAction2) abstractEmitter).getView());
                return Unit.INSTANCE;
        }
    }
}
