/*
 * Holds a shared LocalValueProvider over DefaultProvider2(3) as DEFAULT_DISPATCHER.
 */
package unnamed;

public abstract class Defaults4 {
    public static final LocalValueProvider DEFAULT_DISPATCHER = new LocalValueProvider(new DefaultProvider2(3));
}
