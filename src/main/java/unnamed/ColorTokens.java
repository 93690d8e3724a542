/*
 * Holds fixed opacity levels for disabled and full states, and names four ColorRole entries as
 * constants.
 */
package unnamed;

public abstract class ColorTokens {
    /**
     * 0.1d is narrowed to float, so the stored value is the nearest float to 0.1.
     */
    public static final float DisabledContainerOpacity = (float) 0.1d;
    public static final float DisabledContentOpacity = (float) 0.38d;
    public static final float FullOpacity = 1.0f;
    public static final ColorRole Primary;
    public static final ColorRole OnPrimary = ColorRole.OnPrimary;
    public static final ColorRole OnSurface = ColorRole.OnSurface;
    public static final ColorRole OnSurfaceVariant = ColorRole.OnSurfaceVariant;

    static {
        Primary = ColorRole.Primary;
    }
}
