/*
 * A MediaSourceFactory with one shared instance, STABLE, built from a fixed buffer configuration
 * and a fixed adaptive track configuration. Equality is by type only, with a constant hash code to
 * match.
 */
package unnamed;

public final class StableMotionScheme extends MediaSourceFactory {
    public static final StableMotionScheme STABLE = new StableMotionScheme(new BufferConfig(60000,2500,6000), new AdaptiveTrackConfig(0.7f,10000,25000,15000));

    public StableMotionScheme(Object obj, Object obj2) {
        super(obj,obj2);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof StableMotionScheme);
    }

    @Override
    public final int hashCode() {
        return 917224211;
    }

    @Override
    public final String toString() {
        return "Stable";
    }
}
