/*
 * Builds the lazy-list content for a screen, and a header item always comes first. When items is
 * non-empty, a header section built from the tab state and items follows, then content chosen by
 * the selected index: 1 adds the footer, 0 adds an optional type row plus grid rows of keys, and
 * any other index adds nothing. Each ComposableLambda wrapper uses a fixed key, so every kind of
 * item keeps its identity across recompositions.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LazyListContentBuilder implements Function1 {
    public final List items;
    public final IntStateHolder state;
    public final List keys;
    public final List contentTypes;
    public final int itemCount;
    public final ShortDramaLabelState header;
    public final String title;
    public final String subtitle;
    public final String caption;
    public final int columns;
    public final Function1 itemContent;
    public final List footer;

    public LazyListContentBuilder(List list, IntStateHolder tabState, List list3, List list4, int i, ShortDramaLabelState shortDramaLabelState, String str, String str2, String str3, int i3, Function1 function1, List list5) {
        this.items = list;
        this.state = tabState;
        this.keys = list3;
        this.contentTypes = list4;
        this.itemCount = i;
        this.header = shortDramaLabelState;
        this.title = str;
        this.subtitle = str2;
        this.caption = str3;
        this.columns = i3;
        this.itemContent = function1;
        this.footer = list5;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        lazyListScope.getClass();
        ComposeSwitchLambda header = new ComposeSwitchLambda(4, this.header, this.title, this.subtitle, this.caption);
        LazyListScope.item(lazyListScope, null, null, new ComposableLambda(57601223, header, true), 3);
        Collection collection = this.items;
        // With no items, only the first header item is emitted, whatever the tab state holds.
        if (!collection.isEmpty()) {
            IntStateHolder tabState = this.state;
            ScaffoldLambda scaffold = new ScaffoldLambda(1, tabState, collection);
            LazyListScope.header(lazyListScope, new ComposableLambda(-719814208, scaffold, true), 3);
            int selectedIndex = tabState.getIntValue();
            if (selectedIndex != 0) {
                if (selectedIndex == 1) {
                    FooterLambda footerLambda = new FooterLambda(1, this.footer);
                    LazyListScope.item(lazyListScope, null, null, new ComposableLambda(498861771, footerLambda, true), 3);
                }
            } else {
                List list2 = this.keys;
                if (!list2.isEmpty()) {
                    List list3 = this.contentTypes;
                    boolean typesEmpty = list3.isEmpty();
                    Function1 function1 = this.itemContent;
                    // The type row is added only when contentTypes is non-empty, and it alone
                    // receives the columns field.
                    if (!typesEmpty) {
                        GridRowLambda headerRow = new GridRowLambda(list3, this.columns, function1);
                        LazyListScope.item(lazyListScope, null, null, new ComposableLambda(650009502, headerRow, true), 3);
                    }
                    // Rows are counted by ceiling division at five per row, e.g. itemCount 12
                    // gives (12 + 4) / 5 = 3 rows, and itemCount 0 gives none.
                    int columns = 5;
                    int i = (this.itemCount + columns - 1) / columns;
                    for (int i2 = 0; i2 < i; i2++) {
                        // Each row lambda receives its index together with the whole keys list and
                        // itemContent.
                        GridRowLambda row = new GridRowLambda(i2, list2, function1);
                        LazyListScope.item(lazyListScope, null, null, new ComposableLambda(58063371, row, true), 3);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
