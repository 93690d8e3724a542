/*
 * Zero-argument callback that calls onAction on its ActionHost and returns Unit. Both kind
 * branches do the same thing, so kind does not change the outcome.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallback implements Function0 {
    public final int kind;
    public final ActionHost host;

    public UnitCallback(ActionHost actionHost, int i) {
        this.kind = i;
        this.host = actionHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        ActionHost actionHost = this.host;
        switch (i) {
            case 0:
                actionHost.onAction();
                return Unit.INSTANCE;
            default:
                actionHost.onAction();
                return Unit.INSTANCE;
        }
    }
}
