/*
 * Key wrapper for WrappedPrimitive: both primitive class queries return that class. wrap checks a
 * primitive set before producing a new WrappedPrimitive.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

public final class WrappedPrimitiveWrapper implements KeyWrapper {
    public static final WrappedPrimitiveWrapper INSTANCE = new WrappedPrimitiveWrapper();

    @Override
    public final Class primitiveClass() {
        return WrappedPrimitive.class;
    }

    @Override
    public final Object wrap(AppDataManager appDataManager) {
        // A null primary goes to GuardedAdapter.throwChecked, and wrap yields null if that call
        // returns.
        if (((KeyEntry) appDataManager.primary) == null) {
            GuardedAdapter.throwChecked("no primary in primitive set");
            return null;
        }
        Iterator it = ((ConcurrentMap) appDataManager.entries).values().iterator();
        while (it.hasNext()) {
            for (KeyEntry entry : (List<KeyEntry>) it.next()) {
                // The cast checks that every entry holds the expected primitive type.
                WrappedPrimitive primitive = (WrappedPrimitive) entry.primitive;
            }
        }
        // The returned object is built without arguments, so nothing from the entries is passed
        // into it.
        return new WrappedPrimitive();
    }

    @Override
    public final Class inputPrimitiveClass() {
        return WrappedPrimitive.class;
    }
}
