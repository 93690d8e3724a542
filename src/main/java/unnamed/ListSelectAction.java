/*
 * One function object with two behaviours chosen by kind. Kind 0 fills a lazy list builder with
 * one entry per item. Any other kind turns a list of selected indices into an Impression of the
 * matching live items and passes it to the callback.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListSelectAction implements Function1 {
    public final int kind;
    public final List items;
    public final Function1 callback;

    public ListSelectAction(int kind, List items, Function1 callback) {
        this.kind = kind;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Function1 callback = this.callback;
        List items = this.items;
        switch (kind) {
            case 0: {
                LazyListBuilder receiver = (LazyListBuilder) value;
                receiver.getClass();
                int size = items.size();
                IndexedListAction key = new IndexedListAction(2, items);
                ListItemContent block = new ListItemContent(1, items, callback);
                // Registers items.size() entries, keyed by an IndexedListAction over the same
                // list, with ListItemContent drawing each one through the callback.
                receiver.items(size, null, key, new ComposableLambda(802480018, block, true));
                return Unit.INSTANCE;
            }
            default: {
                List selected = (List) value;
                ArrayList selectedItems = new ArrayList();
                ArrayList selectedOrdinals = new ArrayList();
                int index = 0;
                // Only items whose zero-based index is selected and that are LiveContent are kept,
                // paired with 1-based ordinals. For example, items [live A, B, live C] with
                // selection [0, 1, 2] give items [A, C] and ordinals [1, 3].
                for (Object item : items) {
                    int ordinal = index + 1;
                    // index becomes negative only after counting past Integer.MAX_VALUE, which
                    // throws.
                    if (index < 0) {
                        CollectionIndexUtils.throwIndexOverflow();
                        throw null;
                    }
                    ContentItem playable = (ContentItem) item;
                    if (selected.contains(index) && (playable instanceof LiveContent)) {
                        selectedItems.add(playable);
                        selectedOrdinals.add(Integer.valueOf(ordinal));
                    }
                    index = ordinal;
                }
                callback.invoke(new Impression(selectedItems, selectedOrdinals));
                return Unit.INSTANCE;
            }
        }
    }
}
