/*
 * Function applied to a lazy-list scope that adds one row per entry of items. Each row is rendered
 * by an ItemSelectionLambda that receives the list, title, provider and itemBuilder. kind chooses
 * between two setups that differ only in the DragHandler and IndexedFunction1 constants and the
 * mode passed to the lambda.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListSectionBuilder implements Function1 {
    public final int kind;
    public final ItemList3 items;
    public final Function1 itemBuilder;
    public final ActionHandler2 provider;
    public final String title;

    public ListSectionBuilder(ItemList3 items, String title, ActionHandler2 actionHandler2, Function1 function1, int i) {
        this.kind = i;
        this.items = items;
        this.title = title;
        this.provider = actionHandler2;
        this.itemBuilder = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 uses DragHandler 27, IndexedFunction1 11 and 12, and mode 0. Any other kind uses
        // 26, 13 and 14, and mode 1.
        int i = this.kind;
        ListScope LazyColumn = (ListScope) obj;
        // getClass null-checks the scope before any rows are added.
        LazyColumn.getClass();
        switch (i) {
            case 0:
                DragHandler dragHandler = new DragHandler(27);
                List list = this.items;
                // The row count is read from list.size() on each call. Both IndexedFunction1
                // instances receive the same list, and both branches wrap their row content in a
                // ComposableLambda with the same numeric id.
                LazyColumn.items(list.size(), new IndexedFunction1(11, list, dragHandler), new IndexedFunction1(12, list), new ComposableLambda(802480018, new ItemSelectionLambda(list, this.title, this.provider, this.itemBuilder, 0), true));
                return Unit.INSTANCE;
            default:
                DragHandler dragHandler2 = new DragHandler(26);
                List list2 = this.items;
                LazyColumn.items(list2.size(), new IndexedFunction1(13, list2, dragHandler2), new IndexedFunction1(14, list2), new ComposableLambda(802480018, new ItemSelectionLambda(list2, this.title, this.provider, this.itemBuilder, 1), true));
                return Unit.INSTANCE;
        }
    }
}
