/*
 * Base holding a float range; inverseLerp maps lower to 1 and upper to 0.
 */
package unnamed;

public abstract class Interpolation {
    public float fromValue;
    public float toValue;

    public static float inverseLerp(float value, float upper, float lower) {
        return 1.0f - ((value - lower) / (upper - lower));
    }
}
