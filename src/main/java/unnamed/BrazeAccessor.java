/*
 * Packs a Braze instance and a selector index into a no-argument function. Invoking it calls one
 * of fourteen static Braze methods, chosen by the index, and returns that call's result unchanged.
 */
package unnamed;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeAccessor implements Function0 {
  /**
   * Fixed at construction and picks the static call in invoke; values 0 to 12 each map to their
   * own case.
   */
  public final int index;
    public final Braze braze;

    public BrazeAccessor(Braze braze, int i) {
        this.index = i;
        this.braze = braze;
    }

    @Override
    public final Object invoke() {
        int i = index;
        Braze brazeVar = braze;
        switch (i) {
            case 0:
                return Braze.T1(brazeVar);
            case 1:
                return Braze.G1(brazeVar);
            case 2:
                return Braze.S(brazeVar);
            case 3:
                return Braze.n1(brazeVar);
            case 4:
                return Braze.n(brazeVar);
            case 5:
                return Braze.M1(brazeVar);
            case 6:
                return Braze.x2(brazeVar);
            case 7:
                return Braze.M(brazeVar);
            case 8:
                return Braze.i0(brazeVar);
            case 9:
                return Braze.h0(brazeVar);
            case 10:
                return Braze.y2(brazeVar);
            case 11:
                return Braze.C2(brazeVar);
            case 12:
                return Braze.o(brazeVar);
            // Any other index falls through to z1, including negatives and values above 12.
            default:
                return Braze.z1(brazeVar);
        }
    }
}
