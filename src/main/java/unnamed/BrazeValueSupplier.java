/*
 * A zero-argument function that forwards to one static Braze method chosen by kind, so a single
 * class serves as many distinct suppliers. kind is fixed in the constructor, and each invoke makes
 * the call again rather than keeping an earlier result.
 */
package unnamed;

import android.os.Build;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeValueSupplier implements Function0 {
    /**
     * Selector read on every invoke; the constructor does not check it against the handled range.
     */
    public final int kind;

    public BrazeValueSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 28 each map to their own Braze method. Any other value, negative ones
        // included, falls to the default branch and calls Braze.Y(), so an out-of-range kind still
        // returns a value instead of failing.
        switch (this.kind) {
            case 0:
                return Braze.R2();
            case 1:
                return Braze.t1();
            case 2:
                return Braze.t0();
            case 3:
                return Braze.P();
            case 4:
                return Braze.y();
            case 5:
                return Braze.V1();
            case 6:
                return Braze.K();
            case 7:
                return Braze.R1();
            case 8:
                return Braze.W1();
            case 9:
                return Braze.m0();
            case 10:
                return Braze.p1();
            case 11:
                return Braze.S2();
            case 12:
                return Braze.v2();
            case 13:
                {
                    String model = Build.MODEL;
                    return Braze.u();
                }
            case 14:
                return Braze.I0();
            case 15:
                return Braze.U0();
            case 16:
                return Braze.Z0();
            case 17:
                return Braze.w2();
            case 18:
                return Braze.d1();
            case 19:
                return Braze.l2();
            case 20:
                return Braze.w1();
            case 21:
                return Braze.U();
            case 22:
                return Braze.h1();
            case 23:
                return Braze.r2();
            case 24:
                return Braze.T();
            case 25:
                return Braze.d0();
            case 26:
                return Braze.n0();
            case 27:
                return Braze.e1();
            case 28:
                return Braze.N2();
            default:
                return Braze.Y();
        }
    }
}
