/*
 * Builds shared KeyedLambda constants once at class load, each from a fixed integer key, a mode or
 * content object and false.
 */
package unnamed;

public abstract class EasingPresets {
    public static final KeyedLambda DECELERATE;
    public static final KeyedLambda ACCELERATE;

    static {
        new KeyedLambda(1392012807, ConfigMode.SECONDARY, false);
        DECELERATE = new KeyedLambda(1768941633, ContentLambda.INSTANCE, false);
        ACCELERATE = new KeyedLambda(-788244078, ConfigMode.PRIMARY, false);
    }
}
