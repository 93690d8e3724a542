/*
 * Function0 adapter that calls invoke on the wrapped ScaffoldState and returns Unit. Every mode
 * value, 0 or any other, runs that same call, so mode changes nothing about the result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitActionWrapper implements Function0 {
    public final int mode;
    public final ScaffoldState action;

    public UnitActionWrapper(ScaffoldState action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        ScaffoldState action = this.action;
        switch (mode) {
            case 0: {
                action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
