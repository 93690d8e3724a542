/*
 * Zero-argument function that runs a wrapped action chosen by a kind code, so one class can stand
 * in for several callbacks. Kinds 0 to 7 run the action and return Unit. Kind 8 and every other
 * value pass the action to helpers in com.braze and return whatever they give back.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final int kind;
    public final Function0 action;

    public ActionWrapper(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function0 action = this.action;
        switch (kind) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                action.invoke();
                return Unit.INSTANCE;
            case 2:
                action.invoke();
                return Unit.INSTANCE;
            case 3:
                action.invoke();
                return Unit.INSTANCE;
            case 4:
                // Only this kind checks for null, so a null action here is skipped instead of
                // failing on invoke.
                Function0 optionalAction = action;
                if (optionalAction != null) {
                    optionalAction.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                action.invoke();
                return Unit.INSTANCE;
            case 6:
                action.invoke();
                return Unit.INSTANCE;
            case 7:
                action.invoke();
                return Unit.INSTANCE;
            case 8:
                return com.braze.o.a(action);
            default:
                return com.braze.q.a(action);
        }
    }
}
