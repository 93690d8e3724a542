/*
 * Function0 that calls one of three static methods on the wrapped owner, chosen by a selector
 * fixed at construction: 0 calls c, 1 calls b, and any other value calls a.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BrazeRequestSupplier implements Function0 {
    public final int selector;
    public final com.braze.requests.b owner;

    public BrazeRequestSupplier(final com.braze.requests.b owner, final int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The selector never changes after construction, so each instance always makes the same
        // call.
        switch (this.selector) {
            default: {
                return com.braze.requests.b.a(this.owner);
            }
            case 1: {
                return com.braze.requests.b.b(this.owner);
            }
            case 0: {
                return com.braze.requests.b.c(this.owner);
            }
        }
    }
}
