/*
 * Holds one of four static Braze calls until invoke runs; each call takes the Braze instance and
 * the two strings, and mode picks which one.
 */
package unnamed;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeActionInvoker implements Function0 {
    public final int mode;
    public final Braze braze;
    public final String firstArgument;
    public final String secondArgument;

    /**
     * Selects mode 0.
     */
    public BrazeActionInvoker(Braze braze, String firstArgument, String secondArgument) {
        this.mode = 0;
        this.braze = braze;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    /**
     * Accepts any mode; values other than 0, 1 and 2 go to the default call.
     */
    public BrazeActionInvoker(String firstArgument, Braze braze, String secondArgument, int mode) {
        this.mode = mode;
        this.firstArgument = firstArgument;
        this.braze = braze;
        this.secondArgument = secondArgument;
    }

    /**
     * Selects mode 2; mode 1 and other values come only from the four-argument constructor.
     */
    public BrazeActionInvoker(String firstArgument, String secondArgument, Braze braze) {
        this.mode = 2;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.braze = braze;
    }

    @Override
    public final Object invoke() {
        // Returns whatever the chosen Braze method returns, unchanged.
        switch (this.mode) {
            case 0:
                return Braze.o0(this.braze, this.firstArgument, this.secondArgument);
            case 1:
                return Braze.C(this.braze, this.firstArgument, this.secondArgument);
            case 2:
                return Braze.s1(this.braze, this.firstArgument, this.secondArgument);
            default:
                return Braze.b2(this.braze, this.firstArgument, this.secondArgument);
        }
    }
}
