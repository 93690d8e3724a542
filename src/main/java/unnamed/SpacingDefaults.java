/*
 * Shared spacing constants; defaultSize packs the pair 160 and 70 into one long through
 * InlineDensity.pack.
 */
package unnamed;

public abstract class SpacingDefaults {
    public static final long defaultSize = InlineDensity.pack(160.0f, 70.0f);
    public static final float horizontalPadding = 16.0f;
    public static final float iconPadding = 12.0f;
    public static final float textPadding = 12.0f;
    public static final float verticalPadding = 10.0f;
}
