/*
 * Wraps an action as a no-argument Kotlin function that runs it or skips it according to a fixed
 * flag, and returns Unit whether or not the action ran.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvoker2 implements Function0 {

    public final int mode;
    public final Function0 action;
    public final boolean condition;

    public ConditionalInvoker2(int i, Function0 function0, boolean z) {
        this.mode = i;
        this.condition = z;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Function0 function0 = this.action;
        boolean z = this.condition;
        // Mode 0 runs the action only when condition is true; every other mode inverts that and
        // runs it only when condition is false.
        switch (i) {
            case 0:
                if (z) {
                    function0.invoke();
                }
                break;
            default:
                if (!z) {
                    function0.invoke();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
