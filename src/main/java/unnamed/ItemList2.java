/*
 * A List that also exposes its items, per-index elements, a ListSpec and a way to register change
 * listeners.
 */
package unnamed;

import java.util.List;

public interface ItemList2 extends List {
    List getItems();

    ListElement getElement(int index);

    ListSpec getSpec();

    void addListener(ChangeListener changeListener);
}
