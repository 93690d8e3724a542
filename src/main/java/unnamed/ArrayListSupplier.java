package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Supplies new array lists sized for the expected number of values per key.
 */
public final class ArrayListSupplier implements SupplierBase, Serializable {
    public final int expectedValuesPerKey;

    public ArrayListSupplier() {
        // The expected count is fixed at 2 and checked to be non-negative.
        FlowLifecycleUtils.checkNonNegative(2, "expectedValuesPerKey");
        this.expectedValuesPerKey = 2;
    }

    @Override
    public Object get() {
        return new ArrayList(this.expectedValuesPerKey);
    }
}
