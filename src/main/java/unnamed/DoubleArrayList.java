/*
 * Growable buffer of doubles: array is the storage, and count is how many leading slots are in
 * use.
 */
package unnamed;

import java.util.Arrays;

public final class DoubleArrayList extends GrowableArray {
    public double[] array;
    public int count;

    @Override
    public final Object toArray() {
        // Copies only the first count entries, so spare capacity is left out.
        return Arrays.copyOf(this.array, this.count);
    }

    @Override
    public final void ensureCapacity(int i) {
        double[] dArr = this.array;
        // Grows to the larger of the request and twice the length: length 8 with request 10 gives
        // 16, and request 20 gives 20.
        if (dArr.length < i) {
            int length = dArr.length << 1;
            if (i < length) {
                i = length;
            }
            this.array = Arrays.copyOf(dArr, i);
        }
    }

    @Override
    public final int size() {
        return this.count;
    }
}
