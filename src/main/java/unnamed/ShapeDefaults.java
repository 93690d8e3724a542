package unnamed;

/**
 * Holds the default shape as a static local, built from a factory given 3.
 */
public abstract class ShapeDefaults {
    public static final StaticLocalProvider defaultShape = new StaticLocalProvider(new DefaultValueFactory(3));

    /** The panels' shape: corners rounded by 8 dp. */
    public static final androidx.compose.ui.graphics.Shape rounded = RoundedShapes.ofRadius(8.0f);
}
