/*
 * Selectable entry holding its index and the list it belongs to. Its edges and offsets start as
 * null until assigned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SelectionItem implements Checkable3 {
    public SelectionEdge leftEdge = null;
    public final int index;
    public final List items;
    public Float startOffset = null;
    public Float endOffset = null;
    public SelectionEdge rightEdge = null;

    public SelectionItem(int i, ArrayList arrayList) {
        this.index = i;
        this.items = arrayList;
    }

    @Override // unnamed.Checkable3
    public final boolean isChecked() {
        // No equals override exists, so contains matches by identity: the item counts as checked
        // only while this exact object is in the list.
        return this.items.contains(this);
    }
}
