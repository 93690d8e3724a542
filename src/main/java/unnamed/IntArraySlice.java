/*
 * A fixed-size List view of int values over the range [from, to) of a backing array, boxing on
 * read and unboxing on write. Indices given to get, set and subList are relative to from and are
 * checked against size(), and positions found in the array are turned back into list indices by
 * subtracting from. subList creates a new view over the same array, so a write through any view
 * shows in the others.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArraySlice extends AbstractList implements RandomAccess, Serializable {
    /**
     * Stored as given and not copied, so later changes to the caller's array show through the
     * view.
     */
    public final int[] array;
    public final int from;
    public final int to;

    /**
     * Argument order is from, to, then array; the constructor does no range check.
     */
    public IntArraySlice(int from, int to, int[] array) {
        this.array = array;
        this.from = from;
        this.to = to;
    }

    @Override
    public final boolean contains(Object elem) {
        boolean found = false;
        // Any argument that is not an Integer, including null, gives false.
        if (elem instanceof Integer) {
            int value = (Integer) elem;
            int[] arr = this.array;
            int from = this.from;
            int to = this.to;
            // Any result other than -1 counts as found.
            found = ChannelFactory.findIndex(arr, value, from, to) != -1;
        }

        return found;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof IntArraySlice)) {
            // Other list types fall back to AbstractList's element-by-element comparison.
            return super.equals(other);
        } else {
            IntArraySlice otherArr = (IntArraySlice)other;
            int size = this.size();
            if (otherArr.size() != size) {
                return false;
            } else {
                for(int i = 0; i < size; ++i) {
                    // Each side uses its own offset, so equal values at different offsets or in
                    // different arrays still compare equal. Example: [5, 6] starting at index 2
                    // equals [5, 6] starting at index 0.
                    int j = this.from + i;
                    int k = this.array[j];
                    int l = otherArr.array[otherArr.from + i];
                    if (k != l) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    @Override
    public final Object get(int index) {
        ComposeNavigator.checkElementIndexFormatted(index, this.size());
        int position = this.from + index;
        return this.array[position];
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based formula as List.hashCode, because an Integer's hash is its value,
        // so hashes match any equal List of Integers. Example: [1, 2] gives (1 * 31 + 1) * 31 + 2
        // = 994.
        int result = 1;

        for(int i = this.from; i < this.to; ++i) {
            result = result * 31 + this.array[i];
        }

        return result;
    }

    @Override
    public final int indexOf(Object elem) {
        if (elem instanceof Integer) {
            int value = (Integer)elem;
            int to = this.to;
            int[] arr = this.array;
            int from = this.from;
            int index = ChannelFactory.findIndex(arr, value, from, to);
            if(index >= 0){
                // Converts the array position to a list index. Example: with from 3, a match at
                // array index 5 gives 2.
                return index - from;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int lastIndexOf(Object elem) {
        int index = -1;
        if (elem instanceof Integer) {
            int value = (Integer)elem;
            int result = -1;

            // Scans backward from the end, so the first match found is the last occurrence.
            for(int i = this.to - 1; i >= this.from; --i) {
                if (this.array[i] == value) {
                    result = i;
                    break;
                }
            }


            if(result >= 0){
                index = result - this.from;
            }

            return index;
        } else {
            return index;
        }
    }

    @Override
    public final Object set(int index, Object element) {
        // A non-Integer element fails this cast before anything is written.
        Integer value = (Integer)element;
        ComposeNavigator.checkElementIndexFormatted(index, this.size());
        int i = this.from + index;
        int[] arr = this.array;
        int result = arr[i];
        // A null element throws NullPointerException here, before the array is changed.
        value.getClass();
        arr[i] = value;
        return result;
    }

    @Override
    public final int size() {
        return this.to - this.from;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        ComposeNavigator.checkPositionIndexes(fromIndex, toIndex, this.size());
        List result;
        // An empty range returns the shared immutable empty list instead of a zero-length view.
        if (fromIndex == toIndex) {
            result = Collections.<Object>emptyList();
        } else {
            int from = this.from;
            // Child bounds are shifted by this view's from. Example: from 2 and subList(1, 3)
            // gives the range [3, 5) of the same array.
            result = new IntArraySlice(fromIndex + from, from + toIndex, this.array);
        }

        return result;
    }

    @Override
    public final String toString() {
        // Starts with room for about five characters per element.
        StringBuilder sb = new StringBuilder(this.size() * 5);
        sb.append('[');
        int[] arr = this.array;
        int i = this.from;
        // The first element is written with no separator; the loop prefixes each later element
        // with ", ".
        sb.append(arr[i]);

        for(int j = i + 1; j < this.to; ++j) {
            sb.append(", ");
            sb.append(this.array[j]);
        }

        String result = sb.append(']').toString();
        return result;
    }
}
