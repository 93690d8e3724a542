/*
 * Defers a call to one of two static methods on com.braze.managers.n and keeps the time, manager
 * and tag until invoke runs. Kind 0 calls n.a and any other kind calls n.b; both get the same
 * three arguments, and the result is returned as is.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BrazeManagerInvoker implements Function0 {
    public final int kind;
    public final long time;
    public final com.braze.managers.n manager;
    public final String tag;

    public BrazeManagerInvoker(long time, com.braze.managers.n manager, String tag, int kind) {
        this.kind = kind;
        this.time = time;
        this.manager = manager;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        String tag = this.tag;
        com.braze.managers.n manager = this.manager;
        long j = this.time;
        switch (i) {
            case 0:
                return com.braze.managers.n.a(j, manager, tag);
            default:
                return com.braze.managers.n.b(j, manager, tag);
        }
    }
}
