/*
 * Shared padding and elevation defaults for components.
 */
package unnamed;

public abstract class ComponentDefaults {
    public static final Padding DEFAULT_PADDING = ComposeWidgets.defaultPadding(2, 16.0F);
    public static final float DEFAULT_ELEVATION;

    static {
        new Padding(16.0F, 20.0F, 16.0F, 20.0F);
        DEFAULT_ELEVATION = 6.0F;
    }
}
