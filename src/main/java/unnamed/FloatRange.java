/*
 * Read-only view of a float interval: its bounds, bound tests, emptiness and curve.
 */
package unnamed;

public interface FloatRange {

    Keyframe2 getCurve();

    float getMaxValue();

    float getMinValue();

    boolean isAboveMin(float value);

    boolean isBelowMax(float value);

    boolean isEmpty();
}
