/*
 * Wraps an action on two strings as a two-argument Kotlin function that runs a no-argument hook
 * first and the action second. The mode selects a branch, but both branches do the same work and
 * return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringPairCallbackAdapter implements Function2 {
    public final int mode;
    public final Function0 beforeAction;
    public final Function2 action;

    public StringPairCallbackAdapter(Function0 beforeAction, Function2 action, int mode) {
        this.mode = mode;
        this.beforeAction = beforeAction;
        this.action = action;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.mode) {
            case 0: {
                String first = (String) arg0;
                String second = (String) arg1;
                // Both arguments are cast to String and dereferenced, so a null or non-string
                // argument fails before either callback runs.
                first.getClass();
                second.getClass();
                this.beforeAction.invoke();
                this.action.invoke(first, second);
                return Unit.INSTANCE;
            }
            default: {
                String first = (String) arg0;
                String second = (String) arg1;
                first.getClass();
                second.getClass();
                this.beforeAction.invoke();
                this.action.invoke(first, second);
                return Unit.INSTANCE;
            }
        }
    }
}
