/*
 * Resolves a modifier-local request by searching upward from the implementing node, one layout
 * node at a time toward the root. Each ancestor modifier node carrying kind bit 32, along with the
 * delegates of such nodes, is checked for a consumer whose provider can handle the request. The
 * first provider that accepts supplies the value; if none does, the request's fallback is invoked.
 * Implementations must be Modifier.Node instances, since the method casts this.
 */
package unnamed;

public interface ModifierLocalConsumer extends Disposable {
    default Object resolveModifierLocal(Request request) {
        ObjectList objectList;
        androidx.compose.ui.Modifier.Node node = (androidx.compose.ui.Modifier.Node) this;
        // Both checks only log; the search still runs on an unattached node.
        if (!node.owner.isAttached) {
            Logger.warn("ModifierLocal accessed from an unattached node");
        }
        if (!node.owner.isAttached) {
            Logger.error("visitAncestors called on an unattached node");
        }
        // The search starts at the parent, so this node's own provider is never consulted.
        androidx.compose.ui.Modifier.Node current = node.owner.parent;
        LayoutNodeCompanion2 layoutNode = ModifierNodeUtils.getLayoutNode(this);
        while (layoutNode != null) {
            // The aggregate child mask lets a layout node with no matching modifiers be skipped
            // without walking its chain.
            if ((layoutNode.coordinator.entity.aggregateChildKindSet & 32) != 0) {
                while (current != null) {
                    if ((current.kindSet & 32) != 0) {
                        objectList = null;
                        androidx.compose.ui.Modifier.Node candidate = current;
                        while (candidate != null) {
                            if (candidate instanceof ModifierLocalConsumer) {
                                ModifierLocalConsumer modifierLocalConsumer = (ModifierLocalConsumer) candidate;
                                if (modifierLocalConsumer.getLocalProvider().canHandle(request)) {
                                    return modifierLocalConsumer.getLocalProvider().resolveValue(request);
                                }
                            } else if ((candidate.kindSet & 32) != 0 && (candidate instanceof DelegatingNode)) {
                                // Delegates with bit 32 are gathered here. The first becomes the
                                // next candidate; once a second appears, both go onto the
                                // ObjectList stack, which popNext drains.
                                androidx.compose.ui.Modifier.Node delegate = ((DelegatingNode) candidate).delegateHead;
                                int i = 0;
                                while (delegate != null) {
                                    if ((delegate.kindSet & 32) != 0) {
                                        i++;
                                        if (i == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (objectList == null) {
                                                objectList = new ObjectList(new androidx.compose.ui.Modifier.Node[16]);
                                            }
                                            if (candidate != null) {
                                                objectList.append(candidate);
                                                candidate = null;
                                            }
                                            objectList.append(delegate);
                                        }
                                    }
                                    delegate = delegate.next;
                                }
                                // A single matching delegate is visited directly instead of being queued.
                                if (i == 1) {
                                    continue;
                                }
                            }
                            candidate = ModifierNodeUtils.popNext(objectList);
                        }
                    }
                    current = current.parent;
                }
            }
            // After the first layout node, the walk restarts at each parent's coordinator tail; a
            // null parent ends the loop.
            layoutNode = layoutNode.getParentLayoutNode();
            NodeCoordinator nodeCoordinator = layoutNode != null ? layoutNode.coordinator : null;
            current = nodeCoordinator != null ? nodeCoordinator.tail : null;
        }
        return request.fallback.invoke();
    }

    default CommonUtils getLocalProvider() {
        return ModifierLocalDefaults.EMPTY;
    }
}
