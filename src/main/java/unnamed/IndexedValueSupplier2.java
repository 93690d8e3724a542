/*
 * Function0 that returns the DownloadPlayerFragment given at construction each time it is invoked;
 * the stored index does not affect the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class IndexedValueSupplier2 implements Function0 {

    public final int index;
    public final DownloadPlayerFragment value;

    public IndexedValueSupplier2(DownloadPlayerFragment deps, int index) {
        this.index = index;
        this.value = deps;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        return this.value;
    }
}
