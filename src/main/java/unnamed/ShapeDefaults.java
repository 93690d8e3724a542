package unnamed;

/**
 * Holds the default shape as a static local, built from a factory given 3.
 */
public abstract class ShapeDefaults {
    public static final StaticLocalProvider defaultShape = new StaticLocalProvider(new DefaultValueFactory(3));
}
