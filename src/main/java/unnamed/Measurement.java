/*
 * Pairs a MeasureOwner with an integer count. DEFAULT is a shared mutable int-keyed map created
 * with initial capacity 5.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;

public final class Measurement {
    public static final MutableIntObjectMap DEFAULT = new MutableIntObjectMap(5);
    public final int count;
    public final MeasureOwner owner;

    public Measurement(MeasureOwner measureOwner, int i) {
        this.owner = measureOwner;
        this.count = i;
    }
}
