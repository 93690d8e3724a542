/*
 * Immutable pairing of an item with its integer index.
 */
package unnamed;

public final class IndexedItem {
    public final int index;
    public final Item item;

    public IndexedItem(int index, Item item) {
        this.index = index;
        this.item = item;
    }
}
