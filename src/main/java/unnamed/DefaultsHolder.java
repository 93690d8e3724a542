/*
 * Exposes one shared instance and a default value taken from AlwaysTrueLambda.INSTANCE, both set
 * once during class initialization.
 */
package unnamed;

public final class DefaultsHolder {
    public static final DefaultsHolder INSTANCE;
    public static final AlwaysTrueLambda DEFAULT_VALUE;
    
    static {
        DefaultsHolder holder = new DefaultsHolder();
        INSTANCE = holder;
        DEFAULT_VALUE = AlwaysTrueLambda.INSTANCE;
    }
}
