/*
 * A node in a semantics tree layered over layout nodes. Children are found by walking placed
 * layout descendants until reaching one whose node chain carries kind bit 8. A merging node
 * flattens its non-merging descendants into its children list or its config copy. Synthetic nodes
 * made by getCoordinatesOf have an explicit parent, no children, and borrow the parent's
 * coordinator. Bounds methods locate the nearest attached kind-8 ItemListener in a node chain,
 * then measure its coordinator; detached coordinators give BoundsProvider.EMPTY.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SemanticsNode {
    public final androidx.compose.ui.Modifier.Node modifierNode;
    /**
     * Together with properties.isMergingDescendants, this decides isMergingSemantics; on its own,
     * it also steers getParentSemanticsNode toward merging ancestors.
     */
    public final boolean mergeDescendants;
    public final LayoutNodeCompanion2 layoutNode;
    public final NodeProperties properties;
    /**
     * Set only for synthetic nodes from getCoordinatesOf. A non-null value makes hasParent() true,
     * which gives the node no children and defers coordinator lookup to the parent.
     */
    public SemanticsNode parent;
    public final int id;

    public SemanticsNode(androidx.compose.ui.Modifier.Node modifierNode, boolean mergeDescendants, LayoutNodeCompanion2 layoutNode, NodeProperties properties) {
        this.modifierNode = modifierNode;
        this.mergeDescendants = mergeDescendants;
        this.layoutNode = layoutNode;
        this.properties = properties;
        // The id comes from the layout node, so a synthetic node gets its id from the
        // LayoutNodeCompanion2 built for it.
        this.id = layoutNode.semanticsId;
    }

    /**
     * Bit 1 of flags asks for merging-only children unless the node itself merges descendants; bit
     * 2 set excludes the synthetic text and focus children. For example, flags 0 gives (false,
     * true), and flags 3 on a non-merging node gives (true, false).
     */
    public static List getChildrenWithDefaults(int flags, SemanticsNode node) {
        boolean onlyMergingRe = (flags & 1) != 0;
        boolean shouldMergeDescref = false;
        if (onlyMergingRe) {
            if (!node.mergeDescendants) {
                shouldMergeDescref = true;
            } else {
                shouldMergeDescref = false;
            }
        }
        boolean includeFakesWasDefault = (flags & 2) == 0;
        return node.getChildrenList(shouldMergeDescref, includeFakesWasDefault);
    }

    /**
     * Returns the bounds, relative to node, of the nearest attached kind-8 ItemListener in the
     * parent semantics node's chain. If that parent has none, the search climbs to the parent's
     * parent; with no parent at all, the result is BoundsProvider.EMPTY.
     */
    public final BoundsProvider getAlignmentLinesCoordinates(LayoutNodeWrapper node) {
        SemanticsNode ref = this.getParentSemanticsNode();
        if (ref == null) {
            return BoundsProvider.EMPTY;
        }
        androidx.compose.ui.Modifier.Node abstractItem = ref.layoutNode.nodeChain.head;
        androidx.compose.ui.Modifier.Node found = null;
        // depth-first search of the parent's node chain for the first attached semantics node
        search:
        if ((abstractItem.aggregateMask & 8) != 0) {
            for (; abstractItem != null; abstractItem = abstractItem.child) {
                if ((abstractItem.kindSet & 8) != 0) {
                    androidx.compose.ui.Modifier.Node current = abstractItem;
                    ObjectList stack = null;
                    while (current != null) {
                        if (current instanceof ItemListener) {
                            if (((ItemListener)current).isAttached()) {
                                found = current;
                                break search;
                            }
                        } else if ((current.kindSet & 8) != 0 && current instanceof DelegatingNode) {
                            androidx.compose.ui.Modifier.Node delegate = ((DelegatingNode)current).head;
                            int slot = 0;
                            while (delegate != null) {
                                if ((delegate.kindSet & 8) != 0) {
                                    ++slot;
                                    if (slot == 1) {
                                        current = delegate;
                                    } else {
                                        if (stack == null) {
                                            stack = new ObjectList(new androidx.compose.ui.Modifier.Node[16]);
                                        }
                                        if (current != null) {
                                            stack.append(current);
                                            current = null;
                                        }
                                        stack.append(delegate);
                                    }
                                }
                                delegate = delegate.child;
                            }
                            // With a single delegate, the loop runs again on it without touching
                            // the stack; otherwise, the next node comes from
                            // ModifierNodeUtils.popFromList.
                            if (slot == 1) {
                                continue;
                            }
                        }
                        current = ModifierNodeUtils.popFromList(stack);
                    }
                }
                if ((abstractItem.aggregateMask & 8) == 0) {
                    break;
                }
            }
        }
        ItemListener nearestLayoutNode = (ItemListener)found;
        // With no match or no kind-8 coordinator, the search repeats one semantics level higher.
        LayoutNodeWrapper wrapper = nearestLayoutNode == null ? null : ModifierNodeUtils.getCoordinator(nearestLayoutNode, 8);
        if (wrapper == null) {
            return ref.getAlignmentLinesCoordinates(node);
        }
        return wrapper.boundsIn(node, true);
    }

    /**
     * Creates a synthetic child whose properties start non-merging and non-hidden and are then
     * filled in by fn. Its id is this.id plus 1,000,000,000 when modifier is given, or plus
     * 2,000,000,000 when it is null. For example, id 7 gives 1000000007 or 2000000007, so a node's
     * focus child and text child get different ids.
     */
    public final SemanticsNode getCoordinatesOf(PropertyValue modifier, Function1 fn) {
        NodeProperties properties = new NodeProperties();
        properties.isMergingDescendants = false;
        properties.isHidden = false;
        fn.invoke(properties);
        int offset = 1000000000;
        if (modifier == null) {
            offset = 2000000000;
        }
        SemanticsNode newSemNode = new SemanticsNode(new SemanticsModifier(fn), false, new LayoutNodeCompanion2(this.id + offset, true), properties);
        // Setting parent makes the new node defer coordinates to this node and report no children.
        newSemNode.parent = this;
        return newSemNode;
    }

    /**
     * Depth-first over placed, active layout children. A child with kind 8 in its chain becomes
     * one semantics node, and its subtree is not entered; any other placed child is searched
     * through. Unplaced and deactivated children are skipped along with their subtrees.
     */
    public final void collectLayoutNodes(LayoutNodeCompanion2 node, ArrayList list) {
        ObjectList children = node.getChildren();
        Object[] elements = children.elements;
        int i = 0;
        for (int size = children.size; i < size; ++i) {
            LayoutNodeCompanion2 child = (LayoutNodeCompanion2)elements[i];
            if (child.isPlaced()) {
                if (child.isDeactivated) continue;
                if (child.nodeChain.hasKind(8)) {
                    // The wrapping receives this node's mergeDescendants value.
                    SemanticsNode it = ComposeUtils3.findPointerInputNode(child, this.mergeDescendants);
                    list.add(it);
                    continue;
                }
                this.collectLayoutNodes(child, list);
            }
        }
    }

    /**
     * A synthetic node uses its parent's coordinator. A real node uses the coordinator of its
     * nearest attached kind-8 ItemListener, falling back to the layout node's outer coordinator
     * when none is found.
     */
    public final LayoutNodeWrapper getCoordinatorNode() {
        if (this.hasParent()) {
            SemanticsNode parentNode = this.getParentSemanticsNode();
            if (parentNode == null) {
                return null;
            }
            return parentNode.getCoordinatorNode();
        }
        ItemListener node = this.findNearestLayoutNode();
        if (node != null) {
            return ModifierNodeUtils.getCoordinator(node, 8);
        }
        return this.layoutNode.nodeChain.outerCoordinator;
    }

    /**
     * Appends this node's semantics children to collector and returns it; a synthetic node returns
     * an empty list and leaves collector untouched.
     */
    public final List collectChildren(ArrayList collector, boolean clipText) {
        if (this.hasParent()) {
            return EmptyList.INSTANCE;
        }
        this.collectLayoutNodes(layoutNode, collector);

        // The synthetic children are added only for a merging config, and only when collector is
        // non-empty after the walk, so a node without real children never gains them.
        if (clipText) {
            NodeProperties config = this.properties;
            HashTableMap map = config.map;
            PropertyValue valueFocus = (PropertyValue) map.get(LayoutKeys.focusKey);
            if (valueFocus != null && config.isMergingDescendants && !collector.isEmpty()) {
                // The focus value becomes a trailing child, built with the 1,000,000,000 id
                // offset.
                SemanticsNode valueTransformed = this.getCoordinatesOf(valueFocus, new CapturedFunction1(valueFocus, 25));
                collector.add(valueTransformed);
            }
            if (map.containsKey(LayoutKeys.textKey) && !collector.isEmpty() && config.isMergingDescendants) {
                List rawList = (List) map.get(LayoutKeys.textKey);
                String rawText;
                if (rawList != null) {
                    // Only the first entry of the text list is used; a null list or a null first
                    // entry adds nothing.
                    rawText = (String) ListUtils.firstOrNull(rawList);
                } else {
                    rawText = null;
                }
                if (rawText != null) {
                    SemanticsNode keyCastedValue = this.getCoordinatesOf(null, new WorkDatabaseAction(rawText, 4));
                    // The text child is inserted at index 0, ahead of the real children, with the
                    // 2,000,000,000 id offset.
                    collector.add(0, keyCastedValue);
                }
            }
        }
        return collector;
    }

    /**
     * Returns the coordinator's bounds inside its root via boundsIn(…, true); a missing or
     * detached coordinator gives BoundsProvider.EMPTY.
     */
    public final BoundsProvider getMergedBoundsCoordinates() {
        LayoutNodeWrapper bounds = this.getCoordinatorNode();
        if (bounds != null) {
            LayoutNodeWrapper movableContent = bounds.getLayoutState().isAttached ? bounds : null;
            if (movableContent != null) {
                LayoutNodeWrapper it = MediaUtils.findRoot(movableContent);
                return it.boundsIn(movableContent, true);
            }
        }
        return BoundsProvider.EMPTY;
    }

    /**
     * Uses the same coordinator and attachment test as getMergedBoundsCoordinates, but takes the
     * result from MediaUtils.getClippedBounds.
     */
    public final BoundsProvider getMergedBounds() {
        LayoutNodeWrapper bounds = this.getCoordinatorNode();
        if (bounds != null) {
            LayoutNodeWrapper movableContent = bounds.getLayoutState().isAttached ? bounds : null;
            if (movableContent != null) {
                return MediaUtils.getClippedBounds(movableContent, true);
            }
        }
        return BoundsProvider.EMPTY;
    }

    /**
     * A hidden node has no children unless onlyMergingRequest is set. A merging node returns its
     * flattened descendants from collectChildNodes; any other node returns its direct children,
     * including the synthetic ones when includeFake is set.
     */
    public final List getChildrenList(boolean onlyMergingRequest, boolean includeFake) {
        if (!onlyMergingRequest && this.properties.isHidden) {
            return EmptyList.INSTANCE;
        }
        ArrayList list = new ArrayList();
        if (this.isMergingSemantics()) {
            // list serves only as the shared work list; result collects the nodes that are
            // returned.
            ArrayList result = new ArrayList();
            this.collectChildNodes(list, result);
            return result;
        }
        return this.collectChildren(list, includeFake);
    }

    /**
     * A non-merging node returns its live properties object, not a copy. A merging node gets a new
     * NodeProperties with the same flags and entries, into which the configs of its non-merging
     * descendants are merged.
     */
    public final NodeProperties getUnmergedConfigCopy() {
        boolean merging = this.isMergingSemantics();
        NodeProperties config = this.getUnmergedConfig();
        if (!merging) {
            return config;
        }
        NodeProperties copy = new NodeProperties();
        copy.isMergingDescendants = config.isMergingDescendants;
        copy.isHidden = config.isHidden;
        copy.map.putAll(config.map);
        this.collectUnmergedChildren(new ArrayList(), copy);
        return copy;
    }

    /**
     * An explicit parent wins. Otherwise, a node with mergeDescendants first looks for the nearest
     * layout ancestor whose config merges descendants. If there is none, or if the node does not
     * merge, the nearest ancestor with kind 8 in its chain is used; null means the root was
     * reached without a match.
     */
    public final SemanticsNode getParentSemanticsNode() {
        SemanticsNode parent = this.parent;
        if (parent != null) {
            return parent;
        }
        LayoutNodeCompanion2 candidate = null;
        if (this.mergeDescendants) {
            for (LayoutNodeCompanion2 node = this.layoutNode.getParent(); node != null; node = node.getParent()) {
                NodeProperties config = node.getSemanticsConfig();
                if (config != null && config.isMergingDescendants) {
                    candidate = node;
                    break;
                }
            }
        }
        if (candidate == null) {
            for (LayoutNodeCompanion2 node = this.layoutNode.getParent(); node != null; node = node.getParent()) {
                if (node.nodeChain.hasKind(8)) {
                    candidate = node;
                    break;
                }
            }
        }
        if (candidate == null) {
            return null;
        }
        return ComposeUtils3.findPointerInputNode(candidate, this.mergeDescendants);
    }

    /**
     * With no attached kind-8 ItemListener, the layout node's outer coordinator gives the bounds
     * in root. Otherwise, a detached wrapper yields EMPTY; without a boundsKey entry, the bounds
     * come from the root's boundsIn, and with one, from the coordinator's getBoundsInRoot.
     */
    public final BoundsProvider getMergedSemanticsNodeBounds() {
        ItemListener node = this.findNearestLayoutNode();
        if (node == null) {
            LayoutNodeWrapper outerCoordinator = this.layoutNode.nodeChain.outerCoordinator;
            return outerCoordinator.getBoundsInRoot();
        }
        androidx.compose.ui.Modifier.Node layoutNode = ((androidx.compose.ui.Modifier.Node)node).wrapper;
        // Read before the attachment check, but consulted only once the wrapper is known to be
        // attached.
        boolean hasBoundsKey = this.properties.map.get(ActionKeys.boundsKey) != null;
        if (!layoutNode.wrapper.isAttached) {
            return BoundsProvider.EMPTY;
        }
        if (!hasBoundsKey) {
            LayoutNodeWrapper coordinator = ModifierNodeUtils.getCoordinator(layoutNode, 8);
            return MediaUtils.findRoot(coordinator).boundsIn(coordinator, true);
        }
        return ModifierNodeUtils.getCoordinator(layoutNode, 8).getBoundsInRoot();
    }

    public final NodeProperties getUnmergedConfig() {
        return this.properties;
    }

    public final boolean hasParent() {
        return this.parent != null;
    }

    /**
     * Both the constructor flag and the config flag must be set; either one alone is not enough.
     */
    public final boolean isMergingSemantics() {
        if (this.mergeDescendants) {
            NodeProperties config = this.properties;
            if (config.isMergingDescendants) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches the layout node's chain depth-first, expanding delegating nodes as
     * getAlignmentLinesCoordinates does. A non-merging config returns the first attached kind-8
     * ItemListener. A merging config returns the first one that is attached and ready for input,
     * otherwise the first attached one met, otherwise null.
     */
    public final ItemListener findNearestLayoutNode() {
        boolean merging = this.properties.isMergingDescendants;
        androidx.compose.ui.Modifier.Node head = this.layoutNode.nodeChain.head;
        if (!merging) {
            // first attached semantics node in the chain
            if ((head.aggregateMask & 8) != 0) {
                for (; head != null; head = head.child) {
                    if ((head.kindSet & 8) != 0) {
                        androidx.compose.ui.Modifier.Node node = head;
                        ObjectList stack = null;

                        while (node != null) {
                            if (node instanceof ItemListener) {
                                if (((ItemListener)node).isAttached()) {
                                    return (ItemListener)node;
                                }
                            } else if ((node.kindSet & 8) != 0 && node instanceof DelegatingNode) {
                                androidx.compose.ui.Modifier.Node delegatingNode = ((DelegatingNode)node).head;
                                int layoutNodeCount = 0;

                                while (delegatingNode != null) {
                                    if ((delegatingNode.kindSet & 8) != 0) {
                                        layoutNodeCount++;
                                        if (layoutNodeCount == 1) {
                                            node = delegatingNode;
                                        } else {
                                            if (stack == null) {
                                                stack = new ObjectList(new androidx.compose.ui.Modifier.Node[16]);
                                            }
                                            if (node != null) {
                                                stack.append(node);
                                                node = null;
                                            }
                                            stack.append(delegatingNode);
                                        }
                                    }
                                    delegatingNode = delegatingNode.child;
                                }

                                if (layoutNodeCount == 1) {
                                    continue;
                                }
                            }

                            node = ModifierNodeUtils.popFromList(stack);
                        }
                    }

                    if ((head.aggregateMask & 8) == 0) {
                        break;
                    }
                }
            }

            return null;
        }

        // If bit 8 is missing from the head's aggregate mask, no node in the chain qualifies.
        if ((head.aggregateMask & 8) == 0) {
            return null;
        }

        // prefer an attached node that is ready for input, else the first attached one
        ItemListener nearestAttachedNode = null;
        for (; head != null; head = head.child) {
            if ((head.kindSet & 8) != 0) {
                androidx.compose.ui.Modifier.Node node = head;
                ObjectList stack = null;

                while (node != null) {
                    if (node instanceof ItemListener) {
                        ItemListener listener = (ItemListener)node;
                        if (listener.isAttached()) {
                            if (listener.isReadyForInput()) {
                                return listener;
                            }
                            // Only the first attached listener is remembered; later attached ones
                            // never replace it.
                            if (nearestAttachedNode == null) {
                                nearestAttachedNode = listener;
                            }
                        }
                    } else if ((node.kindSet & 8) != 0 && node instanceof DelegatingNode) {
                        androidx.compose.ui.Modifier.Node delegatingNode = ((DelegatingNode)node).head;
                        int layoutNodeCount = 0;
                        while (delegatingNode != null) {
                            if ((delegatingNode.kindSet & 8) != 0) {
                                layoutNodeCount++;
                                if (layoutNodeCount == 1) {
                                    node = delegatingNode;
                                } else {
                                    if (stack == null) {
                                        stack = new ObjectList(new androidx.compose.ui.Modifier.Node[16]);
                                    }
                                    if (node != null) {
                                        stack.append(node);
                                        node = null;
                                    }
                                    stack.append(delegatingNode);
                                }
                            }
                            delegatingNode = delegatingNode.child;
                        }
                        if (layoutNodeCount == 1) {
                            continue;
                        }
                    }

                    node = ModifierNodeUtils.popFromList(stack);
                }
            }

            if ((head.aggregateMask & 8) == 0) {
                break;
            }
        }

        return nearestAttachedNode;
    }

    /**
     * Appends this node's children to the shared children list, then scans only that new slice.
     * Merging children go into list, hidden ones are dropped with their subtrees, and the rest are
     * recursed into. Recursive calls append past end, so each slice is scanned once, by the call
     * that added it.
     */
    public final void collectChildNodes(ArrayList children, ArrayList list) {
        int start = children.size();
        this.collectChildren(children, false);
        int i = start;
        for (int end = children.size(); i < end; i++) {
            SemanticsNode child = (SemanticsNode)children.get(i);
            if (child.isMergingSemantics()) {
                list.add(child);
                continue;
            }
            if (child.properties.isHidden) continue;
            child.collectChildNodes(children, list);
        }
    }

    /**
     * Folds each non-merging descendant's properties into unmergedConfig in pre-order, using the
     * same shared-slice walk as collectChildNodes. A hidden node stops the walk below it, though a
     * hidden child's own properties are still merged before its recursion returns at once.
     */
    public final void collectUnmergedChildren(ArrayList children, NodeProperties unmergedConfig) {
        NodeProperties it = this.properties;
        if (!it.isHidden) {
            int start = children.size();
            this.collectChildren(children, false);
            int i = start;
            for (int end = children.size(); i < end; i++) {
                SemanticsNode child = (SemanticsNode)children.get(i);
                if (child.isMergingSemantics()) continue;
                unmergedConfig.mergeFrom(child.properties);
                child.collectUnmergedChildren(children, unmergedConfig);
            }
        }
    }
}
