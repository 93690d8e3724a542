/*
 * Base ItemGroup with a name, an enabled flag and a read-only view over the given list; changes
 * made to that list still show through the view.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class NamedItemList implements ItemGroup {
    public final String name;
    public final List items;
    public final boolean enabled;

    public NamedItemList(String str, List list, boolean z) {
        this.name = str;
        this.items = Collections.unmodifiableList(list);
        this.enabled = z;
    }
}
