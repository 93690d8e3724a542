/*
 * Static holder whose initializer sets defaultValue to 0 and constructs a SentinelValue(0) without
 * keeping it.
 */
package unnamed;

public abstract class Defaults2 {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        new SentinelValue(0);
    }
}
