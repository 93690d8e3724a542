/*
 * Defines a sort order for items: the flag 4 state first, then priority, then sortKey, all
 * ascending.
 */
package unnamed;

public final class OrderedItem extends BaseOrderedItem implements Comparable {
    public long sortKey;

    /**
     * Items without flag 4 sort before items with it. Example: same priority, one with the flag
     * and one without gives the one without first.
     */
    @Override
    public final int compareTo(Object other) {
        OrderedItem requestItem = (OrderedItem) other;
        boolean isInitial = hasFlag(4);
        if (isInitial != requestItem.hasFlag(4)) {
            return isInitial ? 1 : -1;
        }
        else {
            // The difference is only tested for sign, so a priority of 3 against 7 gives -1 and
            // the lower value comes first.
            long priorityDiff = priority - requestItem.priority;
            if (priorityDiff == 0) {
                // sortKey breaks ties only when both the flag state and the priority match; equal
                // keys return 0.
                long keyDiff = sortKey - requestItem.sortKey;
                if (keyDiff == 0) {
                    return 0;
                }
                else {
                    return keyDiff > 0 ? 1 : -1;
                }
            }
            return priorityDiff > 0 ? 1 : -1;
        }
    }

    public OrderedItem(int priority) {
        super(priority);
    }
}
