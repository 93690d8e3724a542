/*
 * Value key copied from an ItemKeyBuilder's items list and flag when it is built. Two keys are
 * equal when their lists are equal and their flags match. The hash mixes the same two values plus
 * an extra null, which keeps it consistent with equals.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ItemKey {
    public final List items;
    public final boolean flag;

    public ItemKey(ItemKeyBuilder builder) {
        this.items = builder.items;
        this.flag = builder.flag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemKey)) {
            return false;
        }
        ItemKey other = (ItemKey) obj;
        return this.items.equals(other.items) && this.flag == other.flag;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.items, Boolean.valueOf(this.flag), null);
    }
}
