/*
 * Holds the given list behind an unmodifiable view, so later changes to the source list still show
 * through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReadOnlyItemList extends ItemListBase {
    public final List items;

    public ReadOnlyItemList(ArrayList list) {
        this.items = Collections.unmodifiableList(list);
    }
}
