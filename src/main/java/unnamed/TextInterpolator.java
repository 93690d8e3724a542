/*
 * Interpolation interface: interpolate packs its three floats with packSize and passes the packed
 * value plus the same floats to interpolateAlt, while vectorize wraps this instance in
 * VectorizedInterpolation and ignores its argument.
 */
package unnamed;

public interface TextInterpolator extends Listener {
    @Override
    default VectorConverter vectorize(FlowResult converter) {
        return new VectorizedInterpolation(this);
    }

    default float interpolate(float a, float b, float c) {
        return interpolateAlt(packSize(a, b, c), a, b, c);
    }

    float interpolateAlt(long a, float b, float c, float d);
    long packSize(float a, float b, float c);
    float interpolateFromPacked(long packedA, float a, float b, float c);

}
