/*
 * Collects paging events into a current snapshot: the pending item pages, counts of items before
 * and after, and source and mediator load states. applyEvent updates this snapshot for each
 * incoming event, and buildResult turns it into a single list that replays the state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PageEventState {
    /**
     * Holds the current source load states; refresh and load-state events restore it, and
     * invalidation resets one slot.
     */
    public final AppDataManager sourceState = new AppDataManager(7);

    public int itemsBeforeCount;

    public int itemsAfterCount;

    public LoadStateSet loadState;

    public boolean initialized;

    /**
     * Pages in display order; refresh events add to it at either end or replace all of it.
     */
    public final PendingList pendingItems = new PendingList<>();

    /**
     * Any event marks the state as initialised, even an event that changes nothing else.
     */
    public final void applyEvent(SessionState event) {
        event.getClass();
        initialized = true;
        if (event instanceof RefreshState) {
            RefreshState refresh = (RefreshState) event;
            LoadStateSet sourceStates = refresh.sourceStates;
            int itemsBefore = refresh.itemsBefore;
            int itemsAfter = refresh.itemsAfter;
            List items = refresh.items;
            sourceState.restoreState(sourceStates);
            loadState = refresh.mediatorStates;
            // The load type's ordinal chooses the path: 0 replaces all pages and both counts, 1
            // prepends pages and updates only the before count, 2 appends and updates only the
            // after count; any other value leaves the pages as they are.
            int ordinal = refresh.type.ordinal();
            PendingList pendingItems = this.pendingItems;
            if (ordinal == 0) {
                pendingItems.clear();
                itemsAfterCount = itemsAfter;
                itemsBeforeCount = itemsBefore;
                pendingItems.addAll(items);
                return;
            }
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return;
                }
                itemsAfterCount = itemsAfter;
                pendingItems.addAll(items);
                return;
            }
            itemsBeforeCount = itemsBefore;
            // Example: incoming pages [A, B, C] with pending [D] are added as C, then B, then A at
            // the front, giving [A, B, C, D].
            int endIndex = items.size() - 1;

            // Walk backwards so that prepending keeps the original order
            kotlin.ranges.IntProgression.Companion.getClass();
            Iterator each = new kotlin.ranges.IntProgression(endIndex, 0, -1).iterator();

            while (((StepIterator) each).hasNext) {
                pendingItems.addFirst(items.get(((PrimitiveIntIterator) each).nextInt()));
            }
        }
        else {
            if (event instanceof InvalidateEvent) {
                // Invalidation resets the source state to IDLE but keeps the pending pages and
                // counts.
                sourceState.setSlotValue(null, LoadStateValue.IDLE);
                return;
            }
            if (event instanceof LoadStateUpdateEvent) {
                LoadStateUpdateEvent updatePage = (LoadStateUpdateEvent) event;
                sourceState.restoreState(updatePage.sourceLoadStates);
                loadState = updatePage.mediatorLoadStates;
            }
        }
    }

    /**
     * Before any event it returns the shared empty list. Otherwise it returns a one-element list
     * with a REFRESH event when pages exist, or with a load-state update when none do.
     */
    public final List buildResult() {
        if (!initialized) {
            return NoItems.INSTANCE;
        }
        ArrayList pageEvents = new ArrayList();
        LoadStateSet currentSourceLoadStates = sourceState.snapshot();
        PendingList pages = this.pendingItems;
        if (!pages.isEmpty()) {
            RefreshState sentinel = RefreshState.INITIAL;
            // The pages are copied into an immutable list, so later events that change
            // pendingItems do not change a result already returned.
            List immutablePages = CollectionMaxUtil.toImmutable(pages);
            int itemsBefore = itemsBeforeCount;
            int itemsAfter = this.itemsAfterCount;
            LoadStateSet mediatorLoadStates = loadState;

            PageKind loadType = PageKind.REFRESH;

            RefreshState refreshEvent = new RefreshState(loadType, immutablePages, itemsBefore, itemsAfter, currentSourceLoadStates, mediatorLoadStates);
            pageEvents.add(refreshEvent);
        }
        else {
            LoadStateUpdateEvent loadState = new LoadStateUpdateEvent(currentSourceLoadStates, this.loadState);
            pageEvents.add(loadState);
        }
        return pageEvents;
    }
}
