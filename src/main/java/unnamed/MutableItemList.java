/*
 * Declares a mutable item container that can report its original, count its items, create a child
 * under a node, and replace its items.
 */
package unnamed;

import java.util.Collection;

public interface MutableItemList extends ItemContainer, OwnedElement {
    @Override
    Collection getParameters();

    MutableItemList getOriginal();

    int itemCount();

    MutableItemList createChild(Node containingDeclaration, int visibility, ChildKind newValueParameterTypes);

    void setItems(Collection valueParameters);
}
