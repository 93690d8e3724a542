/*
 * Static helpers over raw Iterables, Lists and int arrays. They read the first element, look up an
 * index with a bounds check, make a reversed copy, copy into an ArrayList, HashSet or
 * LinkedHashSet, and search an int array linearly. Each copy helper walks its input once and
 * builds a new collection, so reversed leaves its input untouched.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Collection helpers in the shape of the Kotlin collection extensions. */
public final class ListUtils2 {
    private ListUtils2() {}

    public static Object firstOrNull(Iterable items) {
        // Lists are read by index without creating an iterator; an empty input gives null, and so
        // does a null first element.
        if (items instanceof List) {
            List list = (List) items;
            return list.isEmpty() ? null : list.get(0);
        }
        Iterator it = items.iterator();
        return it.hasNext() ? it.next() : null;
    }

    public static Object getOrNull(int index, List list) {
        // A negative or too-large index gives null instead of throwing.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static List reversed(Iterable items) {
        List list = toListCopy(items);
        Collections.reverse(list);
        return list;
    }

    public static List toListCopy(Iterable items) {
        ArrayList list = new ArrayList();
        for (Object o : items) list.add(o);
        return list;
    }

    public static HashSet toHashSet(Iterable items) {
        HashSet set = new HashSet();
        for (Object o : items) set.add(o);
        return set;
    }

    public static Set toSet(Iterable items) {
        // LinkedHashSet keeps the first-seen order and drops later duplicates, unlike toHashSet.
        LinkedHashSet set = new LinkedHashSet();
        for (Object o : items) set.add(o);
        return set;
    }

    /** Whether {@code value} is one of {@code array}'s elements. */
    public static boolean containsItem(int[] array, int value) {
        for (int element : array) {
            if (element == value) {
                return true;
            }
        }
        return false;
    }
}
