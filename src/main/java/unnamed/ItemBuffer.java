/*
 * Collects BufferedItem entries built from an ItemSource's factory and data manager.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemBuffer {
    public final ItemSource source;
    public final int index;
    public final ArrayList items;

    public ItemBuffer(ItemSource source, int index) {
        this.source = source;
        this.index = index;
        this.items = new ArrayList<>();
    }

    public final void addItem(int position) {
        ItemSource source = this.source;
        ItemFactory factory = source.factory;
        // When the source has no factory, nothing is added, so positions requested before a
        // factory is set are dropped.
        if (factory == null) {
            return;
        }
        AppDataManager dataManager = source.dataManager;
        BufferedItem item = new BufferedItem(factory, position, dataManager, null);
        this.items.add(item);
    }
}
