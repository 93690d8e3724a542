/*
 * Fills a lazy list scope with entries built from a list of content items, followed by an optional
 * phrase band. For each item, invoke checks its runtime type and adds one entry, or one entry per
 * card for a full-screen card band. Each entry gets a content lambda that captures the flags,
 * callbacks and value providers stored at construction. Items of any other type add nothing. After
 * the loop, a non-empty phrase band adds a header entry and then one entry per phrase item.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LazyItemsBlock implements Function1 {
    /**
     * Walked in order, so its order fixes the order of entries in the scope; every element must be
     * a ContentItem2, or the loop's implicit cast throws.
     */
    public final List items;
    public final PhraseBand phraseBand;
    public final Function1 onItemClick;
    public final Function1 onItemEvent;
    public final boolean expanded;
    public final boolean highlighted;
    public final boolean compact;
    public final FetchState fetchState;
    public final boolean editMode;
    public final boolean loading;
    public final BaseMarker2 marker;
    public final boolean selected;
    public final ShortDramaShareTarget shareTarget;
    public final boolean focused;
    public final Function1 onBandEvent;
    public final Function1 onMoreClick;
    public final ValueProvider2 bandValueProvider;
    public final ValueProvider2 titleValueProvider;

    public LazyItemsBlock(List items, PhraseBand phraseBand, Function1 onItemClick, Function1 onItemEvent, boolean expanded, boolean highlighted, boolean compact, FetchState fetchState, boolean editMode, boolean loading, BaseMarker2 marker, boolean selected, ShortDramaShareTarget shareTarget, boolean focused, Function1 onBandEvent, Function1 onMoreClick, ValueProvider2 bandValueProvider, ValueProvider2 titleValueProvider) {
        this.items = items;
        this.phraseBand = phraseBand;
        this.onItemClick = onItemClick;
        this.onItemEvent = onItemEvent;
        this.expanded = expanded;
        this.highlighted = highlighted;
        this.compact = compact;
        this.fetchState = fetchState;
        this.editMode = editMode;
        this.loading = loading;
        this.marker = marker;
        this.selected = selected;
        this.shareTarget = shareTarget;
        this.focused = focused;
        this.onBandEvent = onBandEvent;
        this.onMoreClick = onMoreClick;
        this.bandValueProvider = bandValueProvider;
        this.titleValueProvider = titleValueProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws if the argument is null or is not a LazyScope.
        LazyScope lazyScope = (LazyScope) obj;
        lazyScope.getClass();
        List<ContentItem2> list = this.items;
        Iterator<ContentItem2> it = list.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            Function1 onItemClick = this.onItemClick;
            Function1 onItemEvent = this.onItemEvent;
            if (!hasNext) {
                break;
            }
            ContentItem2 next = it.next();
            // The instanceof checks run in this order; an item matching none of the four types is
            // skipped without an entry.
            if (next instanceof FieldStore) {
                LazyScope.item(lazyScope, new e82(-1611727179, new ComposeSlotContent(3, (FieldStore) next, onItemEvent, onItemClick), true), 3);
            } else if (next instanceof FullScreenCardBand) {
                FullScreenCardBand fullScreenCardBand = (FullScreenCardBand) next;
                ArrayList bandItems = fullScreenCardBand.items;
                // One entry is registered per card in the band, so an empty band adds nothing, and
                // a band of 5 cards adds 5 entries.
                lazyScope.items(bandItems.size(), (Function1) null, new ItemKeyLambda(3, bandItems), new e82(2039820996, new LazyBandItems(bandItems, this.expanded, this.highlighted, this.compact, this.fetchState, this.editMode, this.loading, this.marker, this.selected, this.shareTarget, this.focused, this.onBandEvent, fullScreenCardBand, this.onMoreClick, onItemEvent, this.bandValueProvider), true));
            } else if (next instanceof TitleItem) {
                TitleItem titleItem = (TitleItem) next;
                LazyScope.itemWithKey(lazyScope, (Object) null, titleItem.title, new e82(1159023673, new LazyBandTitle(titleItem, this.titleValueProvider, this.marker, this.compact, this.focused, this.highlighted, this.shareTarget, this.selected, this.editMode, onItemClick, this.onMoreClick, onItemEvent), true), 1);
            } else if (next instanceof ContentSection) {
                // The section's content lambda also receives the whole item list, not just the
                // section.
                LazyScope.itemWithKey(lazyScope, (Object) null, (Object) null, new e82(-332215686, new ComposableTextFieldLambda((ContentSection) next, list, this.editMode, onItemClick, onItemEvent), true), 3);
            }
        }
        PhraseBand phraseBand = this.phraseBand;
        // The phrase band always comes after every entry from the loop, and it adds nothing when
        // its list is empty.
        if (!phraseBand.items.isEmpty()) {
            List<ContentItem2> phraseItems = phraseBand.items;
            ComposeContentLambda2 composeContentLambda2 = new ComposeContentLambda2(14, phraseBand, this.onItemClick);
            // Adds the band's header entry first; the items call below then adds one entry per
            // phrase item.
            LazyScope.itemWithKey(lazyScope, (Object) null, (Object) null, new e82(1269330776, composeContentLambda2, true), 3);
            int size = phraseItems.size();
            IndexedFunction1 indexedFunction1 = new IndexedFunction1(6, phraseItems);
            ComposeSlotLambda3 composeSlotLambda3 = new ComposeSlotLambda3(phraseItems, this.onItemClick, phraseBand, 7);
            lazyScope.items(size, (Function1) null, indexedFunction1, new e82(2039820996, composeSlotLambda3, true));
        }
        return Unit.INSTANCE;
    }
}
