/*
 * Defers a lookup on a Braze response object until invoked: mode 0 returns
 * com.braze.storage.i3.b(source), and every other mode returns
 * com.braze.models.response.m.a(source).
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyResultSupplier implements Function0 {
    public final int mode;
    public final com.braze.models.response.m source;

    public LazyResultSupplier(com.braze.models.response.m source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        com.braze.models.response.m source = this.source;
        // Any mode other than 0, negative values included, takes the default branch.
        switch (mode) {
            case 0:
                return com.braze.storage.i3.b(source);
            default:
                return com.braze.models.response.m.a(source);
        }
    }
}
