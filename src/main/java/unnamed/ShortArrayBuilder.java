/*
 * Growable short buffer whose build copies exactly size samples into a ShortArrayValue.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends GrowableArray {
    public short[] samples;
    public int size;

    @Override
    public final Object build() {
        return new ShortArrayValue(Arrays.copyOf(this.samples, this.size));
    }

    @Override
    public final void ensureCapacity(final int n) {
        final short[] samples = this.samples;
        if (samples.length < n) {
            // Grows to double the length, or to n if that is larger; e.g. length 8 with n 10 gives
            // 16, and with n 20 gives 20.
            int length = samples.length * 2;
            if (n >= length) {
                length = n;
            }
            this.samples = Arrays.copyOf(samples, length);
        }
    }

    @Override
    public final int length() {
        return this.size;
    }
}
