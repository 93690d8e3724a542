/*
 * A zero-argument action that sends one event built from the menu to onEvent, then clears both
 * value states to null. Type 0 sends DeleteSingleItem with menu.item, type 1 sends
 * DeleteMultipleItems with menu.items, and any other value sends MultiItemEvent with menu.items.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateResettingAction implements Function0 {
    public final int type;
    public final Function1 onEvent;
    public final MenuModel menu;
    public final ValueState firstState;
    public final ValueState secondState;

    public StateResettingAction(Function1 onEvent, MenuModel menu, ValueState firstState, ValueState secondState, int type) {
        this.type = type;
        this.onEvent = onEvent;
        this.menu = menu;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                onEvent.invoke(new DeleteSingleItem(menu.item));
                // The states are cleared only after onEvent returns, so if onEvent throws they
                // keep their values.
                firstState.setValue(null);
                secondState.setValue(null);
                return Unit.INSTANCE;
            }
            case 1: {
                onEvent.invoke(new DeleteMultipleItems(menu.items));
                firstState.setValue(null);
                secondState.setValue(null);
                return Unit.INSTANCE;
            }
            default: {
                onEvent.invoke(new MultiItemEvent(menu.items));
                firstState.setValue(null);
                secondState.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
