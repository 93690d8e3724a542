package unnamed;

public abstract class MaterialDefaults {

    /**
     * Outline colour role and full opacity shared by Material components.
     */
    public static final ColorRole outlineColor = ColorRole.OutlineVariant;
    public static final float opaqueAlpha;

    static {
        opaqueAlpha = 1.0f;
    }
}
