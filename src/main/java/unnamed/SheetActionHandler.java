package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler of one row of the watch-history action sheet: runs the sheet's own action (it
 * closes the sheet) and then the row's callback. Kind 1 is the remove row, 2 the interest toggle,
 * 3 share; all three behave alike.
 */
public final class SheetActionHandler implements Function0<Unit> {
    public final Function0 sheetAction;
    public final Function0 rowAction;
    public final int kind;

    public SheetActionHandler(Function0 sheetAction, Function0 rowAction, int kind) {
        this.sheetAction = sheetAction;
        this.rowAction = rowAction;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        this.sheetAction.invoke();
        this.rowAction.invoke();
        return Unit.INSTANCE;
    }
}
