/*
 * Holds one shared yfe, created once when the class loads.
 */
package unnamed;

public abstract class ConfigHolder4 {
    public static final yfe instance;

    static {
        DefaultValueSupplier defaultValueSupplier = new DefaultValueSupplier(14);
        instance = new yfe(defaultValueSupplier);
    }
}
