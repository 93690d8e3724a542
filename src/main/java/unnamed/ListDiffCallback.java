/*
 * Base for comparing an old and a new list by position: subclasses give both sizes and decide item
 * identity and content equality; getChangePayload returns null unless overridden.
 */
package unnamed;

public abstract class ListDiffCallback {
    public Object getChangePayload(int i, int i2) {
        return null;
    }

    public abstract boolean areContentsTheSame(int i, int i2);

    public abstract boolean areItemsTheSame(int i, int i2);

    public abstract int getNewListSize();

    public abstract int getOldListSize();
}
