/*
 * Maps an input through a power curve: mode 0 raises it to 1/exponent and any other mode raises it
 * to exponent, with negative inputs treated as 0.
 */
package unnamed;

public final class PowerCurve implements Easing2 {
    public final int mode;
    public final double exponent;

    public PowerCurve(int i, double d) {
        this.mode = i;
        this.exponent = d;
    }

    @Override
    public final double ease(double d) {
        switch (this.mode) {
            case 0:
                // With exponent 2 and input 0.25, mode 0 gives 0.5 and the other branch gives
                // 0.0625.
                return Math.pow(d < 0.0d ? 0.0d : d, 1.0d / this.exponent);
            default:
                return Math.pow(d < 0.0d ? 0.0d : d, this.exponent);
        }
    }
}
