/*
 * Contract for creating item nodes, binding and unbinding data, checking recycling and item
 * identity, reporting index and child count, measuring items and applying modifiers.
 */
package unnamed;

public interface ItemBinder {
    public ItemNode newNode();

    public void bindItem(Object data, Object node);

    public void unbindItem(Object data);

    public boolean canRecycle(Object data);

    public int indexOf(ItemNode node);

    public int childCount(ItemNode node);

    public boolean isSameItem(ItemNode currentItem, ItemNode itemToInsert);

    public void measureItem(Object data, ew1 scope, SizeConstraints constraint);

    public void applyModifier(Object node, DelegatingHandler modifier);
}
