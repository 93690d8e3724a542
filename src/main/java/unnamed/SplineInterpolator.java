/*
 * Piecewise-linear interpolation over sample points xs, where ys[i] holds every dimension's value
 * at xs[i]. Inside the range, each method finds the first segment whose right end lies past the
 * query and blends that segment's two ends linearly. Outside the range, values continue along the
 * first or last segment's slope. evaluate and getSlope use dimension 0 only, while getPosition,
 * getFloatPosition and getSlopes fill an output array for every dimension. xs must ascend
 * strictly, because two equal neighbours give a zero dx.
 */
package unnamed;

public final class SplineInterpolator extends FlowLifecycleUtils {
    /**
     * Scratch space that getSlopes fills during extrapolation; it needs at least ys[0].length
     * entries.
     */
    public double[] tangents;
    public double[] xs;
    public double[][] ys;

    @Override
    public final double evaluate(double x) {
        double[] xs = this.xs;
        int length = xs.length;
        double[][] ys = this.ys;
        double x0 = xs[0];

        // Example with xs {0, 1, 3} and first-dimension ys {0, 2, 3}: evaluate(-1) follows the
        // first segment's slope of 2 and gives -2, and evaluate(5) follows the last segment's
        // slope of 0.5 and gives 4.
        if (x <= x0) {
            double y0 = ys[0][0];
            return y0 + (x - x0) * getSlope(x0);
        }

        int lastIndex = length - 1;
        double xLast = xs[lastIndex];
        if (x >= xLast) {
            double y0 = ys[lastIndex][0];
            return y0 + (x - xLast) * getSlope(xLast);
        }

        for (int i = 0; i < length - 1; i++) {
            if (x == xs[i]) {
                return ys[i][0];
            }
            // evaluate(2) on the same data stops at i = 1, where fraction = (2 - 1) / 2 = 0.5,
            // giving 0.5 * 2 + 0.5 * 3 = 2.5.
            if (x < xs[i + 1]) {
                double dx = xs[i + 1] - xs[i];
                double fraction = (x - xs[i]) / dx;
                return (1.0 - fraction) * ys[i][0] + ys[i + 1][0] * fraction;
            }
        }
        // Reached only when no comparison holds, as for a NaN x.
        return 0.0;
    }

    @Override
    public final void getPosition(double value, double[] out) {
        double[] tangents = this.tangents;
        double[] xs = this.xs;
        int xLength = xs.length;
        double[][] ys = this.ys;
        int dimensions = ys[0].length;
        double firstX = xs[0];

        // out must hold at least ys[0].length entries, because nothing is allocated here.
        if (value <= firstX) {
            getSlopes(firstX, tangents);
            for (int d = 0; d < dimensions; d++) {
                out[d] = ys[0][d] + (value - xs[0]) * tangents[d];
            }
            return;
        }

        int lastIndex = xLength - 1;
        double lastX = xs[lastIndex];
        if (value >= lastX) {
            getSlopes(lastX, tangents);
            for (int d = 0; d < dimensions; d++) {
                out[d] = ys[lastIndex][d] + (value - xs[lastIndex]) * tangents[d];
            }
            return;
        }

        for (int i = 0; i < xLength - 1; i++) {
            if (value == xs[i]) {
                for (int d = 0; d < dimensions; d++) {
                    out[d] = ys[i][d];
                }
            }
            if (value < xs[i + 1]) {
                double dx = xs[i + 1] - xs[i];
                double fraction = (value - xs[i]) / dx;
                for (int d = 0; d < dimensions; d++) {
                    out[d] = (1.0 - fraction) * ys[i][d] + ys[i + 1][d] * fraction;
                }
                return;
            }
        }
    }

    @Override
    public final void getFloatPosition(double value, float[] out) {
        double[] tangents = this.tangents;
        double[] xs = this.xs;
        int xLength = xs.length;
        double[][] ys = this.ys;
        int dimensions = ys[0].length;
        double firstX = xs[0];

        if (value <= firstX) {
            getSlopes(firstX, tangents);
            for (int d = 0; d < dimensions; d++) {
                out[d] = (float) (ys[0][d] + (value - xs[0]) * tangents[d]);
            }
            return;
        }

        int lastIndex = xLength - 1;
        double lastX = xs[lastIndex];
        if (value >= lastX) {
            getSlopes(lastX, tangents);
            for (int d = 0; d < dimensions; d++) {
                out[d] = (float) (ys[lastIndex][d] + (value - xs[lastIndex]) * tangents[d]);
            }
            return;
        }

        for (int i = 0; i < xLength - 1; i++) {
            if (value == xs[i]) {
                for (int d = 0; d < dimensions; d++) {
                    out[d] = (float) ys[i][d];
                }
            }
            if (value < xs[i + 1]) {
                double dx = xs[i + 1] - xs[i];
                double fraction = (value - xs[i]) / dx;
                for (int d = 0; d < dimensions; d++) {
                    out[d] = (float) ((1.0 - fraction) * ys[i][d] + ys[i + 1][d] * fraction);
                }
                return;
            }
        }
    }

    @Override
    public final double getSlope(double x) {
        double[] xs = this.xs;
        int length = xs.length;

        double clampedX = x;
        // Clamping sends out-of-range queries to the end segments: xs[0] is matched by the first
        // segment, and the last x is first reached by the final segment.
        if (x < xs[0]) {
            clampedX = xs[0];
        } else if (x >= xs[length - 1]) {
            clampedX = xs[length - 1];
        }

        for (int i = 0; i < length - 1; i++) {
            if (clampedX <= xs[i + 1]) {
                double dx = xs[i + 1] - xs[i];
                return (ys[i + 1][0] - ys[i][0]) / dx;
            }
        }
        // Also returned when there is a single sample point, since the loop never runs; evaluate
        // then gives ys[0][0] for every x.
        return 0.0;
    }

    @Override
    public final void getSlopes(double x, double[] out) {
        double[] xs = this.xs;
        int xLength = xs.length;
        double[][] ys = this.ys;
        int dimensions = ys[0].length;

        double clampedX = x;
        if (x <= xs[0]) {
            clampedX = xs[0];
        } else if (x >= xs[xLength - 1]) {
            clampedX = xs[xLength - 1];
        }

        // If no segment matches, as for NaN, out is left unchanged.
        for (int i = 0; i < xLength - 1; i++) {
            if (clampedX <= xs[i + 1]) {
                double dx = xs[i + 1] - xs[i];
                for (int d = 0; d < dimensions; d++) {
                    out[d] = (ys[i + 1][d] - ys[i][d]) / dx;
                }
                break;
            }
        }
    }

    @Override
    public final double[] getTimePoints() {
        // Returns the internal array itself, so a caller that changes it changes this
        // interpolator.
        return this.xs;
    }
}
