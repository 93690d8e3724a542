package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * String callback that first dispatches 0 to the captured handler, then passes the string to the
 * wrapped function. Both kinds behave identically.
 */
public final class StringCallbackFunction implements Function1 {
    public final int kind;
    public final ActionHandler2 ActionHandler2;
    public final Function1 Function1;

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Function1 function1 = this.Function1;
        ActionHandler2 actionHandler2 = this.ActionHandler2;
        switch (i) {
            case 0:
                String it = (String) obj;
                ((ActionHandlerImpl) actionHandler2).dispatch(0);
                function1.invoke(it);
                return Unit.INSTANCE;
            default:
                String it2 = (String) obj;
                ((ActionHandlerImpl) actionHandler2).dispatch(0);
                function1.invoke(it2);
                return Unit.INSTANCE;
        }
    }

    public StringCallbackFunction(ActionHandler2 actionHandler2, Function1 function1, int i) {
        this.kind = i;
        this.ActionHandler2 = actionHandler2;
        this.Function1 = function1;
    }
}
