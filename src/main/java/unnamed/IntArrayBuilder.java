/*
 * Growable int array: values holds the capacity and size the used count. build copies the first
 * size entries into an IntArrayValue, and ensureCapacity grows to twice the current length, or to
 * n2 when that is larger; length 4 asked for 5 becomes 8, asked for 10 becomes 10.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuilder extends GrowableArray {
    public int[] values;
    public int size;

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final Object build() {
        int[] values = Arrays.copyOf(this.values, this.size);
        return new IntArrayValue(values);
    }

    @Override
    public final void ensureCapacity(int n2) {
        int[] values = this.values;
        if (values.length >= n2) {
            return;
        }
        int length = values.length * 2;
        if (n2 >= length) {
            length = n2;
        }
        values = Arrays.copyOf(values, length);
        this.values = values;
    }
}
