/*
 * Supplies one value on demand by dispatching on a fixed kind code to a static call in the
 * com.braze packages.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BrazeSupplier2 implements Function0 {
    /**
     * Set once in the constructor and never changed, so every invoke on an instance makes the same
     * call.
     */
    public final int kind;

    /**
     * No range check is done here; the value is stored as given and checked only by the switch in
     * invoke.
     */
    public BrazeSupplier2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Codes 0 through 28 each map to exactly one static method. Changing a case's target
        // changes what every supplier built with that code returns.
        switch (this.kind) {
            case 0:
                return com.braze.managers.r.j();
            case 1:
                return com.braze.managers.r.u();
            case 2:
                return com.braze.managers.r.a();
            case 3:
                return com.braze.managers.r.y();
            case 4:
                return com.braze.managers.r.s();
            case 5:
                return com.braze.managers.r.k();
            case 6:
                return com.braze.managers.r.m();
            case 7:
                return com.braze.managers.r.n();
            case 8:
                return com.braze.managers.r.e();
            case 9:
                return com.braze.requests.s.m();
            case 10:
                return com.braze.support.s.b();
            case 11:
                return com.braze.requests.s.l();
            case 12:
                return com.braze.support.s.a();
            case 13:
                return com.braze.managers.s.c();
            case 14:
                return com.braze.managers.s.d();
            case 15:
                return com.braze.managers.t.a();
            case 16:
                return com.braze.storage.t0.a();
            case 17:
                return com.braze.storage.t0.b();
            case 18:
                return com.braze.storage.t2.c();
            case 19:
                return com.braze.managers.u.a();
            case 20:
                return com.braze.storage.u0.b();
            case 21:
                return com.braze.storage.u0.c();
            case 22:
                return com.braze.storage.u0.d();
            case 23:
                return com.braze.storage.u0.a();
            case 24:
                return com.braze.storage.u3.i();
            case 25:
                return com.braze.storage.u3.d();
            case 26:
                return com.braze.storage.u3.k();
            case 27:
                return com.braze.storage.u3.e();
            case 28:
                return com.braze.storage.u3.f();
            // Any other code, negative or above 28, falls through to com.braze.managers.v.a()
            // rather than failing.
            default:
                return com.braze.managers.v.a();
        }
    }
}
