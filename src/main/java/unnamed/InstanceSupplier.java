/*
 * Adapts an OutStreamAdFragment to Kotlin's Function0. invoke hands back the fragment it was
 * constructed with, for callers that expect a lazy supplier.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class InstanceSupplier implements Function0 {
    public final int kind;
    public final OutStreamAdFragment fragment;

    public InstanceSupplier(OutStreamAdFragment outStreamAdFragment, int i) {
        this.kind = i;
        this.fragment = outStreamAdFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        return this.fragment;
    }
}
