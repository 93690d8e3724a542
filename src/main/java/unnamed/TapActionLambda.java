package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** onTap of a tap-gesture handler: the tap position is ignored and the action runs (kind 0 is the one caller's). */
public final class TapActionLambda implements Function1<Object, Unit> {
    public final int kind;
    public final Function0 action;

    public TapActionLambda(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Unit invoke(Object offset) {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
