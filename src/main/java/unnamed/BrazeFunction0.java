/*
 * Deferred call that, when invoked, passes the stored model to one of nine static functions in
 * com.braze packages, chosen by kind, and returns that function's result. Kinds 0 through 7 each
 * select one fixed target.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BrazeFunction0 implements Function0 {
    public final int kind;
    public final com.braze.models.k model;

    public BrazeFunction0(com.braze.models.k model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        com.braze.models.k model = this.model;
        switch (kind) {
            case 0:
                return com.braze.dispatch.h.a(model);
            case 1:
                return com.braze.managers.h0.b(model);
            case 2:
                return com.braze.storage.j.c(model);
            case 3:
                return com.braze.managers.r.b(model);
            case 4:
                return com.braze.managers.r.c(model);
            case 5:
                return com.braze.managers.r.d(model);
            case 6:
                return com.braze.managers.r.e(model);
            case 7:
                return com.braze.managers.r.f(model);
            // Kind 8 lands here, and so does any value outside 0 to 7, negative ones included.
            default:
                return com.braze.storage.t1.b(model);
        }
    }
}
