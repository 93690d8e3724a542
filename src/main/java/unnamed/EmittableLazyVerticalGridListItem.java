/*
 * Grid list item node holding an alignment, a sequence number, a modifier and child nodes. copy
 * produces a new item whose children are each copied through their own copy method, while the
 * modifier and alignment references are shared with the source. toString lists modifier, alignment
 * and children.
 */
package unnamed;

import java.util.ArrayList;

public final class EmittableLazyVerticalGridListItem extends AbstractLogBuffer {
    public Alignment alignment = Alignment.DEFAULT;
    public long sequenceNumber;
    /**
     * Default modifier built at construction; setModifier replaces it.
     */
    public ItemModifier modifier = ComposeViewUtils.createModifier(new DelegatingWrapper(DefaultState.DEFAULT));

    public EmittableLazyVerticalGridListItem() {
        super(0, 3);
    }

    @Override
    public final LogBuffer copy() {
        EmittableLazyVerticalGridListItem emittableLazyVerticalGridListItem = new EmittableLazyVerticalGridListItem();
        emittableLazyVerticalGridListItem.sequenceNumber = this.sequenceNumber;
        emittableLazyVerticalGridListItem.modifier = this.modifier;
        emittableLazyVerticalGridListItem.alignment = this.alignment;
        ArrayList<LogBuffer> arrayList = this.children;
        // Presized from the child count; each child goes through its own copy instead of adding
        // the same child objects to the new item.
        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
        for (LogBuffer child : arrayList) {
            arrayList2.add(child.copy());
        }
        emittableLazyVerticalGridListItem.children.addAll(arrayList2);
        return emittableLazyVerticalGridListItem;
    }

    @Override
    public final ItemModifier getModifier() {
        return this.modifier;
    }

    @Override
    public final void setModifier(ItemModifier itemModifier) {
        this.modifier = itemModifier;
    }

    @Override
    public final String toString() {
        return "EmittableLazyVerticalGridListItem(modifier=" + this.modifier + ", alignment=" + this.alignment + ", children=[\n" + childrenToString() + "\n])";
    }
}
