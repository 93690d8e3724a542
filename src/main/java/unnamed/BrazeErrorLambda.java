/*
 * Deferred call that passes the stored throwable to one of two functions chosen by kind, and
 * returns that function's result. Kind 0 goes to Braze.B, and any other kind goes to
 * com.braze.managers.r.b.
 */
package unnamed;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeErrorLambda implements Function0 {
    public final int kind;

    public final Throwable error;

    public BrazeErrorLambda(int i, Throwable th) {
        this.kind = i;
        this.error = th;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Throwable th = this.error;
        switch (i) {
            case 0:
                return Braze.B(th);
            default:
                return com.braze.managers.r.b(th);
        }
    }
}
