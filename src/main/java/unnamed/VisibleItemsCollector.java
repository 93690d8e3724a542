/*
 * Flow collector that watches an emitted visible-item position and requests more data when that
 * position nears the end of items. All three kinds run the same check and differ only in the event
 * sent through onLoadMore: the list, grid or paged load-more event. scrollState records the item
 * count at the last request, so the same count does not trigger twice.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VisibleItemsCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final List items;
    public final boolean enabled;
    public final boolean reverse;
    /**
     * Item count at the last load-more request, compared with items.size() to avoid repeat
     * requests.
     */
    public final IntStateHolder scrollState;
    public final ValueStateHolder onLoadMore;


    public VisibleItemsCollector(List list, boolean enabled, boolean reverse, IntStateHolder scrollState, ValueStateHolder onLoadMore, int kind) {
        this.kind = kind;
        this.items = list;
        this.enabled = enabled;
        this.reverse = reverse;
        this.scrollState = scrollState;
        this.onLoadMore = onLoadMore;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        int kind = this.kind;
        ValueStateHolder onLoadMore = this.onLoadMore;
        boolean reverse = this.reverse;
        boolean enabled = this.enabled;
        List items = this.items;
        IntStateHolder scrollState = this.scrollState;
        switch (kind) {
            case 0:
                {
                    Integer position = (Integer) object;
                    int lastIndex = CollectionIndexUtils.lastIndex(items);
                    // A null position or a negative lastIndex skips the check.
                    if (position != null && lastIndex >= 0) {
                        int intValue = position;
                        // The threshold sits three below the last index. Example: lastIndex 19
                        // gives 16, so a position of 16 or more triggers when enabled is true,
                        // reverse is false and scrollState differs from items.size(); scrollState
                        // is set to that size before onLoadMore runs, so the request stays
                        // recorded even if the callback throws.
                        lastIndex -= 3;
                        if (intValue >= lastIndex && enabled && !reverse && scrollState.getIntValue() != items.size()) {
                            scrollState.setIntValue(items.size());
                            ((Function1) onLoadMore.getValue()).invoke(ListLoadMoreEvent.INSTANCE);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Integer position = (Integer) object;
                    int lastIndex = CollectionIndexUtils.lastIndex(items);
                    if (position != null && lastIndex >= 0) {
                        int intValue = position;
                        lastIndex -= 3;
                        if (intValue >= lastIndex && enabled && !reverse && scrollState.getIntValue() != items.size()) {
                            scrollState.setIntValue(items.size());
                            ((Function1) onLoadMore.getValue()).invoke(GridLoadMoreEvent.INSTANCE);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Integer position = (Integer) object;
                    int lastIndex = CollectionIndexUtils.lastIndex(items);
                    if (position != null && lastIndex >= 0) {
                        int intValue = position;
                        lastIndex -= 3;
                        // Same rule as kinds 0 and 1; only the event object sent differs.
                        if (intValue >= lastIndex && enabled && !reverse && scrollState.getIntValue() != items.size()) {
                            scrollState.setIntValue(items.size());
                            ((Function1) onLoadMore.getValue()).invoke(PagedLoadMoreEvent.INSTANCE);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
