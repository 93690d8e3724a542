/*
 * Decides whether a run of nodes is spread more horizontally than vertically, and uses that to
 * fill in collection item info for a selected child of a group. allPairsSeparated takes the x and
 * y distance between each pair of neighbouring nodes and folds them together. applyLabelAvoidance
 * counts selected siblings above the node and uses that answer to choose the argument slot for the
 * count. Positions are read as packed longs, with x as float bits in the high 32 bits and y in the
 * low 32.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class CollisionUtils {
    /**
     * Returns true for fewer than two nodes. Otherwise it returns true when the folded y total is
     * below the folded x total. For nodes at (0,0), (10,2) and (20,5), the step distances are
     * (10,2) and (10,3). If the fold yields (20,5), then 5 < 20 gives true. Every element must be
     * a UiNode, or the casts throw.
     */
    public static final boolean allPairsSeparated(ArrayList nodes) {
        if (nodes.size() < 2) {
            return true;
        }
        List offsets;
        if (nodes.size() <= 1) {
            offsets = EmptyListHolder.INSTANCE;
        } else {
            ArrayList<OffsetValue> diffs = new ArrayList<>();
            Object previous = nodes.get(0);
            int lastIndex = nodes.size() - 1;
            // Walks neighbouring pairs only, so n nodes give n - 1 distances. Each distance is an
            // absolute value, so order along an axis does not change it.
            for (int i = 0; i < lastIndex; i++) {
                Object current = nodes.get(i + 1);
                UiNode currentNode = (UiNode) current;
                UiNode previousNode = (UiNode) previous;
                float diffX = Math.abs(Float.intBitsToFloat((int) (previousNode.getPosition().getPacked() >> 32)) - Float.intBitsToFloat((int) (currentNode.getPosition().getPacked() >> 32)));
                float diffY = Math.abs(Float.intBitsToFloat((int) (previousNode.getPosition().getPacked() & 0xFFFFFFFFL)) - Float.intBitsToFloat((int) (currentNode.getPosition().getPacked() & 0xFFFFFFFFL)));
                // packs both distances into one long, x in the high bits
                long diff = (long) Float.floatToRawIntBits(diffX) << 32 | Float.floatToRawIntBits(diffY) & 0xFFFFFFFFL;
                diffs.add(new OffsetValue(diff));
                previous = current;
            }
            offsets = diffs;
        }
        long totalDiff;
        if (offsets.size() == 1) {
            totalDiff = ((OffsetValue) CollectionMaxUtil.first(offsets)).packedValue;
        } else {
            if (offsets.isEmpty())
                PreconditionUtils.throwUnsupportedOperation("Empty collection can't be reduced.");


            // Left fold with OffsetValue.plusPacked, starting from the first distance and adding
            // each later one in list order.
            Object result = CollectionMaxUtil.first(offsets);
            int lastIndex = offsets.size() - 1;
            if (1 <= lastIndex) {
                for (int i = 1; ; i++) {
                    Object next = offsets.get(i);

                    long nextValue = ((OffsetValue) next).packedValue;
                    long currentValue = ((OffsetValue) result).packedValue;
                    long summed = OffsetValue.plusPacked(currentValue, nextValue);
                    result = new OffsetValue(summed);

                    if (i == lastIndex) {
                        break;
                    }
                }
            }
            totalDiff = ((OffsetValue) result).packedValue;
        }
        // Unpacks the folded value with the same layout as the distances: the high half is x and
        // the low half is y.
        float totalX = Float.intBitsToFloat((int) (totalDiff >> 32));
        float totalY = Float.intBitsToFloat((int) (totalDiff & 0xFFFFFFFFL));
        boolean collision = totalY < totalX;
        return collision;
    }

    /**
     * Runs only when the node has no ITEM_INFO entry. If it has one, CoroutineHelper.fail() is
     * called. Every later check must also pass, or nodeInfo is left untouched. The parent must
     * carry GROUP. Its COLLECTION_INFO must be absent or have non-negative row and column counts.
     * The node itself must contain SELECTED.
     */
    public static final void applyLabelAvoidance(NodeInfoWrapper nodeInfo, UiNode node) {
        NodeProperties props = node.getProperties();
        AccessibilityKey itemInfoKey = LayoutKeys.ITEM_INFO;
        if (props.values.get(itemInfoKey) == null) {
            UiNode parent = node.getParent();
            if (parent != null) {
                NodeProperties parentProps = parent.getProperties();
                AccessibilityKey groupKey = LayoutKeys.GROUP;
                if (parentProps.values.get(groupKey) != null) {
                    NodeProperties parentInfoProps = parent.getProperties();
                    AccessibilityKey collectionInfoKey = LayoutKeys.COLLECTION_INFO;
                    Object collectionInfoObj = parentInfoProps.values.get(collectionInfoKey);
                    ListGridInfo collectionInfo = (ListGridInfo) (collectionInfoObj != null ? collectionInfoObj : null);
                    if (collectionInfo == null || (collectionInfo.rowCount >= 0 && collectionInfo.columnCount >= 0)) {
                        NodeProperties nodeProps = node.getProperties();
                        AccessibilityKey selectedKey = LayoutKeys.SELECTED;
                        if (nodeProps.values.contains(selectedKey)) {
                            ArrayList itemList = new ArrayList();
                            List<UiNode> items = UiNode.collectChildren(4, parent);
                            int count = 0;
                            int i = 0;
                            // Gathers every child returned by collectChildren that has SELECTED.
                            // count tallies those whose layout y is strictly smaller than this
                            // node's. The node itself is never counted because its y is equal.
                            for (int size = items.size(); i < size; ++i) {
                                UiNode item = (UiNode) items.get(i);
                                NodeProperties itemProps = item.getProperties();
                                AccessibilityKey itemSelectedKey = LayoutKeys.SELECTED;
                                if (itemProps.values.contains(itemSelectedKey)) {
                                    itemList.add(item);
                                    if (item.layoutNode.y() < node.layoutNode.y()) {
                                        ++count;
                                    }
                                }
                            }
                            if (!itemList.isEmpty()) {
                                boolean newIdentifier = allPairsSeparated(itemList);
                                // A horizontal spread puts count in the third argument and 0 in
                                // the first. Otherwise count goes first and 0 third. With two
                                // selected items above, a vertical spread gives create(2, 1, 0, 1,
                                // ...).
                                int left = newIdentifier ? 0 : count;
                                int right = newIdentifier ? count : 0;
                                NodeProperties itemProps = node.getProperties();
                                AccessibilityKey isPositioned = LayoutKeys.SELECTED;
                                Object itemPositionObj = itemProps.values.get(isPositioned);
                                // The last argument is the node's SELECTED value, defaulting to
                                // FALSE when that value is null.
                                ItemPosition position = ItemPosition.create(left, 1, right, 1, false, (Boolean) (itemPositionObj == null ? Boolean.FALSE : itemPositionObj));
                                nodeInfo.setCollectionItemInfo(position);
                            }
                        }
                    }
                }
            }
        } else {
            CoroutineHelper.fail();
        }
    }
}
