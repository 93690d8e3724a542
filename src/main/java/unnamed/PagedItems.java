/*
 * Page of items with its cursor; the item list must be non-null, while the cursor is not checked.
 */
package unnamed;

import java.util.List;

public final class PagedItems {
    public final List items;
    public final PageCursor cursor;

    public PagedItems(List items, PageCursor cursor) {
        items.getClass();
        this.items= items;
        this.cursor= cursor;
    }
}
