package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The remembered click of a list item. Kind 0 (ComposeSlotContent's paged rows) hands the tapped
 * item to the action; kind 1 (ListItemContent's band rows) forwards the item its row reports.
 */
public final class ItemClickAction implements Function0, Function1 {
    public final int kind;
    public final Function1 onAction;
    public final Object owner;
    public final Object item;
    public final int index;

    public ItemClickAction(Function1 onAction, Object owner, Object item, int index, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.owner = owner;
        this.item = item;
        this.index = index;
    }

    public ItemClickAction(Function1 onAction, int kind) {
        this(onAction, null, null, -1, kind);
    }

    @Override
    public final Object invoke() {
        this.onAction.invoke(this.item);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object clicked) {
        this.onAction.invoke(clicked);
        return Unit.INSTANCE;
    }
}
