package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the wrapped fragment; the index is stored but not used when invoked.
 */
public final class IndexedValueSupplier implements Function0 {
    public final int index;
    public final PlayerFragment value;

    public IndexedValueSupplier(
            PlayerFragment value,
            int index
    ) {
        this.index = index;
        this.value = value;
    }

    /**
     * The index is read but not used; the same fragment is always returned.
     */
    @Override
    public final Object invoke() {
        int index = this.index;
        return value;
    }
}
