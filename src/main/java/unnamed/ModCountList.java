package unnamed;

import java.util.AbstractList;

/** A list holding one element, whose iterators check its modification count (ModCountIterator). */
public abstract class ModCountList extends AbstractList {
    public Object element;

    public static int snapshotModCount(ModCountList list) {
        return list.modCount;
    }

    public static int currentModCount(ModCountList list) {
        return list.modCount;
    }

    public static int getModCount(ModCountList list) {
        return list.modCount;
    }
}
